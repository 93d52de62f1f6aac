/*
 * Hosts a two-page pager of items and favorites with bottom navigation, and keeps the purchased
 * state passed in by intent. When not purchased it builds the ad controller, shows a crown action
 * and hides the help entry. A GIF URL event from MainViewModel opens a dialog whose first option
 * launches billing, and success flips the state and notifies refresh listeners that fragments
 * registered through MainView. Back presses ask for confirmation, with an interstitial first for
 * unpurchased users.
 */
package com.britevan.skinavatar.ui.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import com.britevan.skinavatar.ui.base.BaseActivity
import com.britevan.skinavatar.ui.help.HelpActivity
import com.britevan.skinavatar.ui.main.adapter.ItemsPagerAdapter
import com.britevan.skinavatar.util.ads.AdController
import com.britevan.skinavatar.util.billing.BillingManager
import com.britevan.skinavatar.util.buildAdManager
import com.britevan.skinavatar.util.inflateStartDialog
import com.britevan.skinavatar.util.shareApp
import com.vrchat.anime.avatars.online.R
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity<MainViewModel>(), MainView {
    companion object {
        private const val EXTRA_IS_PURCHASED = "purchased"

        fun start(context: Context, isPurchased: Boolean) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(EXTRA_IS_PURCHASED, isPurchased)
            context.startActivity(intent)
        }
    }

    // Seeded from the intent in onCreate and switched to true only by a successful purchase.
    private var isPurchased = false
    private lateinit var itemsViewModel: ItemsViewModel
    private lateinit var favoritesViewModel: FavoritesViewModel
    // Assigned only by initAds, so it may be read only while isPurchased is false, as
    // onBackPressed and the favorites banner do.
    private lateinit var adController: AdController
    private lateinit var billingManager: BillingManager
    // Callbacks that fragments add through addRefreshListener; they run after a purchase succeeds,
    // and nothing here removes them.
    private val refreshListeners = ArrayList<() -> Unit>()
    // Holds the delayed exit dialog so that a later back press can cancel it.
    private val handler = Handler()

    override fun getAdsManager(): AdController = adController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        isPurchased = intent.getBooleanExtra(EXTRA_IS_PURCHASED, false)
        if (!isPurchased) initAds()

        setupViews()
        setupListeners()
        setupViewModels()

        // Created last; only the purchase dialog uses it, and that dialog opens only after a GIF
        // URL event arrives.
        billingManager = BillingManager(this@MainActivity, {})
    }

    private fun setupViews() {
        viewPager.adapter = ItemsPagerAdapter(supportFragmentManager)
        textViewTitle.text = getString(R.string.title_items)
        setActionButton(R.drawable.ic_share) { shareApp() }
        val padding = getDimensionPixelSize(R.dimen.margin_16)
        findViewById<ImageView>(R.id.imageViewHome).setPadding(padding, padding, padding, padding)

        // The crown action opens the purchase prompt via loadGif and is cleared after a purchase.
        if (!isPurchased) setHomeAction(R.drawable.ic_crown) { loadGif() }
    }

    private fun setupListeners() {
        navigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_items -> {
                    showPage(0)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_favorites -> {
                    showPage(1)
                    return@setOnNavigationItemSelectedListener true
                }
            }
            // Returning true marks the tapped item as selected; any other id returns false and
            // leaves the selection unchanged.
            return@setOnNavigationItemSelectedListener false
        }
        frameLayoutUse.setOnClickListener { HelpActivity.start(this) }
    }

    override fun onStart() {
        super.onStart()
        // The help entry frameLayoutUse is visible only for purchased users, and this is checked
        // again each time the activity starts.
        if (isPurchased) {
            if (frameLayoutUse.visibility == View.GONE) frameLayoutUse.visibility = View.VISIBLE
        } else {
            if (frameLayoutUse.visibility == View.VISIBLE) frameLayoutUse.visibility = View.GONE
        }
    }

    private fun initAds() {
        adController = buildAdManager()
        adController.loadInterstitial()
    }

    private fun setupViewModels() {
        // Activity-scoped instances that refreshCurrentPage uses to reload the page that is not
        // shown.
        itemsViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ItemsViewModel::class.java)
        favoritesViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FavoritesViewModel::class.java)

        viewModel.gifUrl.observe(this, Observer { url ->
            val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
            dialog.setView(inflateStartDialog(url!!) { index ->
                if (index == 0) {
                    billingManager.launchPurchase {
                        // On success the crown action is removed, the help entry is shown and the
                        // listeners are told, so the favorites banner frame hides without a
                        // restart.
                        if (it) {
                            setHomeAction(0, null)
                            if (frameLayoutUse.visibility == View.GONE) frameLayoutUse.visibility = View.VISIBLE
                            isPurchased = true
                            notifyRefreshListeners()
                        }
                    }
                }
                dialog.dismiss()
            })
            dialog.show()
        })
    }

    private fun showPage(page: Int) {
        // Reselecting the shown page does nothing; otherwise page 0 gets the items title and any
        // other page gets the favorites title.
        if (page != viewPager.currentItem) {
            viewPager.currentItem = page
            textViewTitle.text = getString(
                when (page) {
                    0 -> R.string.title_items
                    else -> R.string.title_favorites
                }
            )
        }
    }

    override fun isPurchased(): Boolean = isPurchased

    // Refreshes the page that is not shown, so it picks up changes made on the visible one
    override fun refreshCurrentPage() {
        // Example: with currentItem 1 the else branch runs, so the items page reloads.
        when (viewPager.currentItem) {
            0 -> favoritesViewModel.refresh()
            else -> itemsViewModel.reload()
        }
    }

    override fun addRefreshListener(refresh: () -> Unit) {
        refreshListeners.add(refresh)
    }

    override fun loadGif() {
        viewModel.fetchGifUrl()
    }

    private fun notifyRefreshListeners() {
        refreshListeners.forEach { it.invoke() }
    }

    override fun onBackPressed() {
        // Drops any exit dialog still pending from an earlier press, so rapid presses on the
        // unpurchased path do not queue several dialogs.
        handler.removeCallbacksAndMessages(null)

        if (isPurchased) {
            showExitDialog()
        } else {
            // The dialog is posted 500 ms later, while the interstitial is requested at once.
            handler.postDelayed({ showExitDialog() }, 500)
            adController.showInterstitial()
        }
    }

    // Yes falls through to the default back handling and bypasses this class's override; No just
    // closes the dialog.
    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.exit_title))
            .setMessage(getString(R.string.exit_message))
            .setPositiveButton(R.string.yes) { _, _ ->
                super.onBackPressed()
            }
            .setNegativeButton(R.string.no, null)
            .create()
            .show()
    }

    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState?.putBoolean(EXTRA_IS_PURCHASED, isPurchased)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to the intent value when the bundle or the key is missing.
        isPurchased = savedInstanceState?.getBoolean(EXTRA_IS_PURCHASED, isPurchased) ?: isPurchased
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
