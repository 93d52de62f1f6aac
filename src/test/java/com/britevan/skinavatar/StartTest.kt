/*
 * Robolectric tests of the app's start against a local MockWebServer that serves a version and a
 * two-item catalogue. startSplash points the app at the server through two system properties,
 * registers the native service binder, builds SplashActivity and waits until it finishes. The
 * start tests then read the intent the splash started and count the bound service connections.
 * Owned skus are static BillingClient state, so unpay clears them after each test.
 */
package com.britevan.skinavatar

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.support.v7.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.britevan.skinavatar.data.sources.DataSource
import com.britevan.skinavatar.ui.help.HelpActivity
import com.britevan.skinavatar.ui.help.HelpViewModel
import com.britevan.skinavatar.ui.main.MainActivity
import com.britevan.skinavatar.ui.splash.SplashActivity
import com.britevan.skinavatar.ui.splash.SplashViewModel
import io.reactivex.Single
import java.io.IOException
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @get:Rule
    val server = MockWebServer()

    /**
     * Resets the owned skus to none; without this, a paid test would leave later starts paid.
     */
    @After
    fun unpay() = BillingClient.setOwnedSkusForTest()

    private fun startSplash(): SplashActivity {
        val routes = server.serve("/version.json" to version("1"), "/content.json" to server.catalogue("Fox", "Robot"))
        System.setProperty("skinavatar.version.url", server.url("/version.json").toString())
        System.setProperty("skinavatar.content.url", server.url("/content.json").toString())
        registerNativeService()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.isFinishing }
        // Only the first two requests are checked, the version before the catalogue; any later
        // requests are ignored.
        assertEquals(listOf("/version.json", "/content.json"), routes.asked.take(2))
        assertEquals(listOf("Fox", "Robot"), titles(storedItems()))
        return splash
    }

    @Test
    fun unpaidStartLoadsTheCatalogueAndTheNativeAdsThenOpensMain() {
        val next = shadowOf(startSplash()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The default is true, so a missing extra fails the check.
        assertFalse(next.getBooleanExtra("purchased", true))
        // Exactly one connection: the native service that an unpaid start binds.
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
    }

    @Test
    fun viewModelFactoryMakesTheScreensModelsAndRejectsAnUnknownClass() {
        val factory = Robolectric.buildActivity(HelpActivity::class.java).setup().get().viewModelFactory
        assertTrue(factory.create(HelpViewModel::class.java) is HelpViewModel)
        val error = assertThrows(IllegalArgumentException::class.java) { factory.create(UnknownViewModel::class.java) }
        assertEquals("unknown model class ${UnknownViewModel::class.java}", error.message)
    }

    class UnknownViewModel : ViewModel()

    @Test
    fun paidStartSkipsTheAdsAndOpensMainPurchased() {
        /**
         * Makes the billing stub report this sku as bought.
         */
        BillingClient.setOwnedSkusForTest("com.animvrchatwe")
        assertTrue(shadowOf(startSplash()).nextStartedActivity.getBooleanExtra("purchased", false))
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }

    @Test
    fun aFailedDataLoadStillNavigatesOnceTheUiIsReady() {
        // Delegates everything to the app's own data source except the update check, which fails
        // at once.
        val failing = object : DataSource by app.dataSource {
            override fun checkUpdate(uPath: String, cPath: String): Single<Boolean> = Single.error(IOException("broken"))
        }
        val viewModel = SplashViewModel(app, failing)
        var navigated = false
        // Observed from a set-up activity because LiveData here delivers only to owners that are
        // at least started.
        viewModel.navigateEvent.observe(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), Observer { navigated = true })
        viewModel.loadData()
        viewModel.onUiReady()
        // Passes only if navigation fires despite the error; otherwise idleUntil times out.
        idleUntil { navigated }
    }
}
