/*
 * Tests the preview screen for Fox, opened by tapping its row on a paid main screen. A
 * MockWebServer serves the catalogue and Fox's package file through a Routes dispatcher that
 * records each requested path. The tests cover the favourite toggle, the result returned on
 * leaving, and the storage permission request before a download. They also cover the download
 * dialog and snackbar messages, cleanup after a failed download, bodies without a length, and
 * sharing through the FileProvider. The download location comes from getDownloadFile, so the tests
 * seed and check that same file.
 */
package com.britevan.skinavatar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Environment
import android.support.v4.content.FileProvider
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.britevan.skinavatar.databinding.ItemBinding
import com.britevan.skinavatar.databinding.PreviewFragmentBinding
import com.britevan.skinavatar.ui.preview.PreviewActivity
import com.britevan.skinavatar.util.getDownloadFile
import com.vrchat.anime.avatars.online.R
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    @get:Rule
    val server = MockWebServer()

    private val fileUrl get() = server.url("/Fox.unitypackage").toString()

    private val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * As on a device, the public Downloads folder lies in external storage, where the provider's
     * path points; FileProvider keeps the roots it found for the process, and each test has its own.
     */
    @Before
    fun downloadsInExternalStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun unpay() = BillingClient.setOwnedSkusForTest()

    /** The catalogue, with Fox's file served in throttled parts, and Fox's preview opened from the main screen. */
    private fun openFoxPreview(fileResponse: MockResponse? = MockResponse().setBody(Buffer().write(ByteArray(200_000))).throttleBody(20_000, 5, TimeUnit.MILLISECONDS)): Pair<PreviewActivity, Routes> {
        val responses = mapOf("/version.json" to MockResponse().setBody(version("1")), "/content.json" to MockResponse().setBody(server.catalogue("Fox", "Robot")))
        val routes = Routes(responses + listOfNotNull(fileResponse?.let { "/Fox.unitypackage" to it }))
        server.setDispatcher(routes)
        server.update()
        val main = launchMain(true)
        main.list(0).row<ItemBinding>(0).cardView.performClick()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return preview to routes
    }

    /**
     * Reads the binding back from the fragment's root view, so the fragment in the container must
     * have been inflated through data binding.
     */
    private fun PreviewActivity.binding(): PreviewFragmentBinding = DataBindingUtil.getBinding(supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.view!!)!!

    /**
     * Null until a snackbar has been shown; the tests use it as the sign that a download or its
     * failure has finished.
     */
    private fun PreviewActivity.snackbar(): String? = findViewById<TextView>(android.support.design.R.id.snackbar_text)?.text?.toString()

    @Test
    fun previewShowsTheAvatarAndTogglesItsStoredFavourite() {
        val (preview, _) = openFoxPreview()
        assertEquals("Fox", preview.findViewById<TextView>(R.id.textViewTitle).text.toString())
        val favorite = preview.binding().imageButtonFavorite
        assertFalse(favorite.isSelected)
        // Each click stores or clears Fox as a favourite, and the selected state follows the
        // stored value, so the test waits for it before checking storage.
        favorite.performClick()
        idleUntil { favorite.isSelected }
        assertEquals(listOf("Fox"), titles(storedFavorites()))
        favorite.performClick()
        idleUntil { !favorite.isSelected }
        assertEquals(emptyList<String>(), titles(storedFavorites()))
    }

    @Test
    fun backReturnsCanceledUnlessThePurchaseMarkedTheItemChanged() {
        // Unpaid, the ad frame is visible, and the home button finishes the preview with
        // RESULT_CANCELED.
        val (unpaid, _) = openFoxPreview()
        assertEquals(View.VISIBLE, unpaid.binding().frameLayoutAds.visibility)
        unpaid.findViewById<View>(R.id.imageViewHome).performClick()
        assertTrue(unpaid.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unpaid).resultCode)

        // With the SKU owned, the preview counts as changed, so back returns RESULT_OK.
        BillingClient.setOwnedSkusForTest("com.animvrchatwe")
        val (paid, _) = openFoxPreview()
        paid.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(paid).resultCode)
    }

    @Test
    fun downloadAsksForTheStoragePermissionsFirst() {
        val (preview, routes) = openFoxPreview()
        preview.binding().imageButtonDownload.performClick()
        val request = shadowOf(preview).lastRequestedPermission
        // Only the low 16 bits are compared, because a request made from a fragment carries the
        // fragment's index in the upper bits.
        assertEquals(1102, request.requestCode and 0xffff)
        // No file request is made while the permission is pending.
        assertFalse(routes.asked.contains("/Fox.unitypackage"))

        shadowOf(app).grantPermissions(*storagePermissions)
        // Robolectric does not deliver the permission result itself, so the grant is reported to
        // the activity by hand after granting it in the shadow application.
        preview.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        idleUntil { preview.snackbar() != null }
        assertTrue(getDownloadFile(fileUrl).exists())
    }

    @Test
    fun downloadSavesTheFileToDownloadsShowingThePercentageAndIgnoresASecondTap() {
        shadowOf(app).grantPermissions(*storagePermissions)
        val (preview, routes) = openFoxPreview()
        // The second tap during a download must not start another request; exactly one file
        // request is recorded at the end.
        preview.binding().imageButtonDownload.performClick()
        preview.binding().imageButtonDownload.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val percent = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewPercent)
        // While the dialog is up, its text is digits followed by a percent sign.
        assertTrue(percent.text.matches(Regex("\\d+%")))
        idleUntil { preview.snackbar() != null }
        assertEquals("The file is saved in Downloads", preview.snackbar())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        idleUntil { getDownloadFile(fileUrl).length() == 200_000L }
        assertEquals(1, routes.asked.count { it == "/Fox.unitypackage" })
    }

    @Test
    fun failedDownloadDeletesThePartialFileAndSaysSo() {
        shadowOf(app).grantPermissions(*storagePermissions)
        // With no file route, the download fails, and the file written beforehand no longer exists
        // afterwards.
        val (preview, _) = openFoxPreview(fileResponse = null)
        getDownloadFile(fileUrl).apply { parentFile!!.mkdirs() }.writeText("partial")
        preview.binding().imageButtonDownload.performClick()
        idleUntil { preview.snackbar() != null }
        assertEquals("The download failed", preview.snackbar())
        assertFalse(getDownloadFile(fileUrl).exists())
    }

    @Test
    fun downloadOfABodyWithoutALengthEndsOnceTheFileIsWritten() {
        shadowOf(app).grantPermissions(*storagePermissions)
        // Chunked encoding sends no Content-Length, so completion comes from the end of the body;
        // the 200,000 bytes arrive as ten 20,000-byte chunks.
        val (preview, _) = openFoxPreview(fileResponse = MockResponse().setChunkedBody(Buffer().write(ByteArray(200_000)), 20_000))
        preview.binding().imageButtonDownload.performClick()
        idleUntil { preview.snackbar() != null }
        assertEquals("The file is saved in Downloads", preview.snackbar())
        assertEquals(200_000L, getDownloadFile(fileUrl).length())
    }

    /**
     * Waits for the chooser that share starts, checks the package MIME type and returns the
     * content URI of the shared file.
     */
    private fun PreviewActivity.sharedStream(): Uri {
        idleUntil { shadowOf(this).peekNextStartedActivity() != null }
        val chooser = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/unitypackage", share.type)
        return share.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    @Test
    fun shareSendsAnExistingDownloadAtOnceThroughTheFileProvider() {
        shadowOf(app).grantPermissions(*storagePermissions)
        val (preview, routes) = openFoxPreview()
        // An existing file is shared at once through the provider authority and read back through
        // the content resolver; the server is not asked for it.
        getDownloadFile(fileUrl).apply { parentFile!!.mkdirs() }.writeText("done")
        preview.binding().imageButtonShare.performClick()
        val stream = preview.sharedStream()
        assertEquals("com.vrchat.anime.avatars.online.provider", stream.authority)
        assertEquals("done", app.contentResolver.openInputStream(stream)!!.reader().readText())
        assertFalse(routes.asked.contains("/Fox.unitypackage"))
    }

    @Test
    fun shareDownloadsTheFileFirstWhenItIsMissing() {
        shadowOf(app).grantPermissions(*storagePermissions)
        val (preview, routes) = openFoxPreview()
        preview.binding().imageButtonShare.performClick()
        val stream = preview.sharedStream()
        // A missing file is downloaded exactly once, then shared under its own file name.
        assertTrue(stream.path!!.endsWith("Fox.unitypackage"))
        assertEquals(1, routes.asked.count { it == "/Fox.unitypackage" })
    }

    @Test
    fun shareAfterADownloadCutMidwayDownloadsTheWholeFileAgain() {
        shadowOf(app).grantPermissions(*storagePermissions)
        // The first response disconnects midway through the body. Once that request is seen, the
        // route is replaced with a short body, and share is tapped repeatedly until a chooser
        // starts. The shared stream then holds the whole new body, and the new route was asked
        // exactly once, so the partial file was never shared.
        val cut = MockResponse().setBody(Buffer().write(ByteArray(200_000))).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
        val (preview, routes) = openFoxPreview(fileResponse = cut)
        preview.binding().imageButtonShare.performClick()
        idleUntil { routes.asked.contains("/Fox.unitypackage") }
        val whole = server.serve("/Fox.unitypackage" to "whole")
        idleUntil { preview.binding().imageButtonShare.performClick(); shadowOf(preview).peekNextStartedActivity() != null }
        assertEquals("whole", app.contentResolver.openInputStream(preview.sharedStream())!!.reader().readText())
        assertEquals(listOf("/Fox.unitypackage"), whole.asked)
    }
}
