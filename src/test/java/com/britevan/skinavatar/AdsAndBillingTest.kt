/*
 * Runs the ad and billing helpers inside a Robolectric activity, where no ad network or store can
 * answer, and checks what they fall back to. One test chains three ad managers into an AdRotator.
 * It checks that the banner frame ends up visible and holding a single AdView, that the
 * interstitial calls return, and that native ad loading still reports completion with an empty
 * list. The other test checks that the billing manager reports unpaid until a test-owned
 * subscription SKU is set.
 */
package com.britevan.skinavatar

import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.FrameLayout
import com.android.billingclient.api.BillingClient
import com.britevan.skinavatar.comp.NativeService
import com.britevan.skinavatar.util.ads.AdManagerFactory
import com.britevan.skinavatar.util.ads.AdRotator
import com.britevan.skinavatar.util.billing.BillingManager
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsAndBillingTest {
    /**
     * Clears the test-owned SKUs after each test so that a purchase made in one test does not make
     * the next one start paid.
     */
    @After
    fun unpay() = BillingClient.setOwnedSkusForTest()

    @Test
    fun adRotatorFallsThroughItsManagersToTheLastBannerAndNoAdIsServed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val factory = AdManagerFactory(controller.get())
        val rotator = AdRotator.Builder()
            .add(factory.create(AdManagerFactory.AdType.STARTAPP))
            .add(factory.create(AdManagerFactory.AdType.APPLOVIN))
            .add(factory.create(AdManagerFactory.AdType.ADMOB))
            .build()
        val frame = FrameLayout(controller.get())
        rotator.showBanner(frame)
        assertEquals(View.VISIBLE, frame.visibility)
        assertEquals(1, frame.childCount)
        assertTrue(frame.getChildAt(0) is AdView)
        rotator.loadInterstitial()
        rotator.showInterstitial()

        var completed = false
        val service = Robolectric.setupService(NativeService::class.java)
        service.loadAds { completed = true }
        assertTrue(completed)
        assertTrue(service.getAds().isEmpty())
        controller.pause().stop().destroy()
    }

    @Test
    fun billingAnswersUnpaidUnlessATestOwnsTheSubscription() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var queried: Boolean? = null
        val billing = BillingManager(activity) { queried = it }
        // The constructor's callback has already run with false, so the ownership query is
        // answered before the constructor returns.
        assertEquals(false, queried)
        var bought: Boolean? = null
        billing.launchPurchase { bought = it }
        assertEquals(false, bought)
        assertFalse(billing.isPurchased())

        // From here the store reports the subscription as owned, so the same manager's next
        // purchase succeeds and isPurchased turns true without a new instance.
        BillingClient.setOwnedSkusForTest("com.animvrchatwe")
        billing.launchPurchase { bought = it }
        assertEquals(true, bought)
        assertTrue(billing.isPurchased())
    }
}
