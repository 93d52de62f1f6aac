/*
 * Drives MainActivity under Robolectric over a three-item catalogue stored through a MockWebServer
 * before each test. It checks the items and favourites pages of the view pager, the banner frames,
 * native ads mixed into the list, and the favourite heart. It also covers the paid and unpaid
 * paths when a row is tapped, the share chooser and the exit dialog on back. Payment is set per
 * test, either through launchMain's flag or by owning the subscription SKU through the billing
 * test hook, which is cleared after each test. Asynchronous outcomes are awaited with idleUntil on
 * a visible condition.
 */
package com.britevan.skinavatar

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.databinding.AdItemBinding
import com.britevan.skinavatar.databinding.ItemBinding
import com.britevan.skinavatar.ui.main.ItemsViewModel
import com.britevan.skinavatar.ui.main.MainActivity
import com.britevan.skinavatar.ui.main.MainViewModel
import com.britevan.skinavatar.ui.preview.PreviewActivity
import com.google.android.gms.ads.formats.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.vrchat.anime.avatars.online.R
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val server = MockWebServer()

    @Before
    fun catalogue() {
        // Every test starts with version 1 of Fox, Robot and Knight already stored, in that order.
        server.serve("/version.json" to version("1"), "/content.json" to server.catalogue("Fox", "Robot", "Knight"))
        server.update()
    }

    @After
    fun unpay() = BillingClient.setOwnedSkusForTest()

    private fun MainActivity.title() = findViewById<TextView>(R.id.textViewTitle).text.toString()

    /**
     * Reads titles through ItemBinding, so it assumes that every row on the page is an item row,
     * not an ad row.
     */
    private fun MainActivity.rowTitles(page: Int) = list(page).let { list -> (0 until list.adapter!!.itemCount).map { list.row<ItemBinding>(it).textViewTitle.text.toString() } }

    private fun MainActivity.adFrame(page: Int) = page(page).view!!.findViewById<View>(R.id.frameLayoutAds)

    /**
     * Finds the empty-state text by its string on page 0; first throws NoSuchElementException if
     * no such view exists.
     */
    private fun MainActivity.emptyText() = page(0).view!!.all(TextView::class.java).first { it.text == "Nothing here yet" }

    /**
     * The cast to a nullable AlertDialog gives null when no dialog has been shown yet, and throws
     * ClassCastException if the latest dialog is another type.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun itemsPageListsTheCatalogueWithABannerFrameWhenUnpaid() {
        val main = launchMain(false)
        assertEquals("Items", main.title())
        assertEquals(listOf("Fox", "Robot", "Knight"), main.rowTitles(0))
        assertEquals(View.GONE, main.page(0).view!!.first(android.widget.ProgressBar::class.java).visibility)
        assertEquals(View.GONE, main.emptyText().visibility)
        assertEquals(View.VISIBLE, main.adFrame(0).visibility)
        assertEquals(View.VISIBLE, main.adFrame(1).visibility)
    }

    @Test
    fun emptyCatalogueShowsTheEmptyTextUntilALoadBringsItems() {
        // Version 2 with an empty catalogue leaves no items stored before the screen opens.
        server.serve("/version.json" to version("2"), "/content.json" to server.catalogue())
        server.update()
        val main = launchMain(true)
        idleUntil { main.emptyText().visibility == View.VISIBLE }
        // Paid, so the banner frame stays hidden even on the empty page.
        assertEquals(View.GONE, main.adFrame(0).visibility)
        server.serve("/version.json" to version("3"), "/content.json" to server.catalogue("Fox"))
        server.update()
        // loadItems(null) reloads the list with no native ads, picking up the Fox stored by the
        // version 3 update.
        ViewModelProviders.of(main, main.viewModelFactory).get(ItemsViewModel::class.java).loadItems(null)
        idleUntil { main.list(0).adapter!!.itemCount == 1 }
        assertEquals(View.GONE, main.emptyText().visibility)
    }

    @Test
    fun nativeAdsAreSpreadEvenlyThroughTheListUntilANullListDropsThem() {
        val main = launchMain(false)
        val viewModel = ViewModelProviders.of(main, main.viewModelFactory).get(ItemsViewModel::class.java)
        // With three items and two ads, each ad follows one item: Fox, first ad, Robot, second ad,
        // Knight.
        val ads = arrayListOf(ad("First ad"), ad("Second ad"))
        viewModel.loadItems(ads)
        idleUntil { viewModel.items.size == 5 }
        assertEquals(listOf("Fox", "First ad", "Robot", "Second ad", "Knight"), viewModel.items.map { (it as? Item)?.getTitle() ?: (it as UnifiedNativeAd).headline })
        idleUntil { main.list(0).adapter!!.itemCount == 5 }
        assertEquals("First ad", main.list(0).row<AdItemBinding>(1).textViewCaption.text.toString())
        // reload keeps the ads from the last loadItems call, so the second ad is the very same
        // object at index 3 afterwards.
        viewModel.reload()
        idleUntil { viewModel.items.size == 5 && viewModel.items[3] === ads[1] }
        // Loading with null drops the ads again and leaves only the three items.
        viewModel.loadItems(null)
        idleUntil { viewModel.items.size == 3 }
    }

    /**
     * A minimal native ad with a headline and no images or icon, enough for the ad row to bind its
     * caption.
     */
    private fun ad(headline: String): UnifiedNativeAd = object : UnifiedNativeAd() {
        override fun getHeadline() = headline
        override fun getImages() = emptyList<NativeAd.Image>()
        override fun getIcon(): NativeAd.Image? = null
    }

    @Test
    fun heartOnARowTogglesAndStoresTheFavouriteAndRefreshesTheFavouritesPage() {
        val main = launchMain(false)
        val row = main.list(0).row<ItemBinding>(0)
        // The favourites page reaching one row signals that the write has completed; only then are
        // the stored favourites and the row's ic_favorite_ drawable checked.
        row.imageViewFavorite.performClick()
        idleUntil { main.list(1).adapter!!.itemCount == 1 }
        assertEquals(listOf("Fox"), titles(storedFavorites()))
        assertEquals(R.drawable.ic_favorite_, shadowOf(main.list(0).row<ItemBinding>(0).imageViewFavorite.drawable).createdFromResId)
    }

    @Test
    fun favouritesPageDropsARemovedRowOnceStoredAndRefreshesTheItemsPage() {
        // Marks every item except Robot as a favourite before launch, so the favourites page opens
        // with Fox and Knight.
        storedItems().filter { it.getTitle() != "Robot" }.forEach { app.dataSource.setFavorite(it, true).subscribeOn(Schedulers.io()).blockingAwait() }
        val main = launchMain(false)
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_favorites
        assertEquals(1, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals("Favourites", main.title())
        idleUntil { main.list(1).adapter!!.itemCount == 2 }
        assertEquals(listOf("Fox", "Knight"), main.rowTitles(1))

        // Un-hearting Fox on the favourites page removes its row and its stored favourite, and the
        // items page's first row switches back to the ic_favorite drawable.
        main.list(1).row<ItemBinding>(0).imageViewFavorite.performClick()
        idleUntil { main.list(1).adapter!!.itemCount == 1 }
        assertEquals(listOf("Knight"), main.rowTitles(1))
        assertEquals(listOf("Knight"), titles(storedFavorites()))
        idleUntil { main.list(0).row<ItemBinding>(0).imageViewFavorite.drawable.let { shadowOf(it).createdFromResId == R.drawable.ic_favorite } }
    }

    @Test
    fun paidUserOpensThePreviewOfAnAvatar() {
        val main = launchMain(true)
        // A paid tap on the second row starts the preview for a result with request code 200, with
        // Robot as the parcelable item extra.
        main.list(0).row<ItemBinding>(1).cardView.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(PreviewActivity::class.java.name, started.intent.component!!.className)
        assertEquals(200, started.requestCode)
        assertEquals("Robot", started.intent.getParcelableExtra<Item>("item")!!.getTitle())
    }

    @Test
    fun unpaidUserGetsTheOfferInsteadWhoseButtonStartsAnUnpaidBillingFlow() {
        val main = launchMain(false)
        // Unpaid, the tap shows the offer dialog instead of starting an activity, and
        // MainViewModel holds the gif URL from the stored catalogue.
        main.list(0).row<ItemBinding>(0).cardView.performClick()
        idleUntil { latestDialog()?.isShowing == true }
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(server.url("/offer.gif").toString(), ViewModelProviders.of(main, main.viewModelFactory).get(MainViewModel::class.java).gifUrl.value)
        latestDialog()!!.findViewById<View>(R.id.imageViewClose)!!.performClick()
        assertFalse(latestDialog()!!.isShowing)

        main.list(0).row<ItemBinding>(0).cardView.performClick()
        // With no SKU owned, the billing flow closes the dialog, but the crown keeps its drawable
        // and How to use stays hidden.
        latestDialog()!!.findViewById<View>(R.id.buttonGet)!!.performClick()
        assertFalse(latestDialog()!!.isShowing)
        assertTrue(main.findViewById<ImageView>(R.id.imageViewHome).drawable != null)
        assertEquals(View.GONE, main.findViewById<View>(R.id.frameLayoutUse).visibility)
    }

    @Test
    fun completedPurchaseHidesTheCrownAndTheAdsAndShowsHowToUse() {
        val main = launchMain(false)
        // Owning the SKU first makes the dialog's purchase surface complete the purchase. The
        // crown's drawable is then removed, How to use appears, both banner frames hide, and a row
        // tap goes straight to the preview.
        BillingClient.setOwnedSkusForTest("com.animvrchatwe")
        main.findViewById<View>(R.id.imageViewHome).performClick()
        idleUntil { latestDialog()?.isShowing == true }
        latestDialog()!!.findViewById<View>(R.id.clickSurface)!!.performClick()
        assertNull(main.findViewById<ImageView>(R.id.imageViewHome).drawable)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.frameLayoutUse).visibility)
        assertEquals(View.GONE, main.adFrame(0).visibility)
        assertEquals(View.GONE, main.adFrame(1).visibility)
        main.list(0).row<ItemBinding>(0).cardView.performClick()
        assertEquals(PreviewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareActionOffersTheShareTextWithTheMarketLink() {
        val main = launchMain(false)
        main.findViewById<View>(R.id.imageViewAction).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is the share line, a newline, then the store link, whose id query
        // parameter is the app's package name.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Try these avatars\nhttps://play.google.com/store/apps/details?id=com.vrchat.anime.avatars.online", text)
        assertEquals("com.vrchat.anime.avatars.online", Uri.parse(text!!.substringAfter("\n")).getQueryParameter("id"))
    }

    @Test
    fun backShowsTheExitDialogAfterTheInterstitialWhenUnpaidAndYesLeaves() {
        val main = launchMain(false)
        // Unpaid, back shows no dialog at once; it appears only after the interstitial step, which
        // idleUntil waits for.
        main.onBackPressed()
        assertNull(latestDialog())
        idleUntil { latestDialog()?.isShowing == true }
        assertEquals("Exit", latestDialog()!!.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        // The negative button dismisses without finishing; the positive button after a second back
        // press finishes the activity.
        latestDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        idleUntil { latestDialog()?.isShowing == true }
        latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { main.isFinishing }
    }

    @Test
    fun backShowsTheExitDialogAtOnceWhenPaid() {
        val main = launchMain(true)
        // Paid, the exit dialog is already showing right after onBackPressed, with no wait.
        main.onBackPressed()
        assertTrue(latestDialog()!!.isShowing)
    }
}
