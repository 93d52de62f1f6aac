/*
 * Contract for one ad network: each call reports failure or closing through its callback, which
 * AdRotator uses to fall back.
 */
package com.britevan.skinavatar.util.ads

import android.widget.FrameLayout

interface AdManager {
    fun showBanner(layout: FrameLayout, params: FrameLayout.LayoutParams, errorListener: () -> Unit)
    fun loadInterstitial(errorListener: () -> Unit)
    fun showInterstitial(closeListener: () -> Unit)
}
