/*
 * Lets screens show a banner and load or show interstitials without picking an ad network.
 */
package com.britevan.skinavatar.util.ads

import android.widget.FrameLayout

interface AdController {
    fun showBanner(frameLayout: FrameLayout)
    fun loadInterstitial()
    fun showInterstitial()
}
