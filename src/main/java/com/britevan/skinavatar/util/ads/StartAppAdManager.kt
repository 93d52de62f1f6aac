/*
 * Behaves the same as NullAdManager: banner and interstitial loads fail at once through their
 * callbacks, and showInterstitial neither shows an ad nor calls its close callback.
 */
package com.britevan.skinavatar.util.ads

import android.support.v7.app.AppCompatActivity
import android.widget.FrameLayout

class StartAppAdManager(activity: AppCompatActivity) : AdManager {
    override fun showBanner(layout: FrameLayout, params: FrameLayout.LayoutParams, errorListener: () -> Unit) {
        errorListener()
    }

    override fun loadInterstitial(errorListener: () -> Unit) {
        errorListener()
    }

    override fun showInterstitial(closeListener: () -> Unit) {
    }
}
