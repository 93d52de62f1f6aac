/*
 * Tries ad managers in the order they were added to the builder and moves to the next one whenever
 * a manager reports failure. Banners and interstitials keep separate indexes, so a banner fallback
 * leaves the interstitial source unchanged. showInterstitial uses whichever manager the load chain
 * stopped at, and closing that ad restarts the chain from the first manager.
 */
package com.britevan.skinavatar.util.ads

import android.view.Gravity
import android.widget.FrameLayout

class AdRotator private constructor(private val adManagers: ArrayList<AdManager>) : AdController {

    private var bannerIndex = 0
    private var interstitialIndex = 0

    private var bannerAttempts = 0

    class Builder {
        private val adManagers = ArrayList<AdManager>()

        fun add(adManager: AdManager) : Builder {
            adManagers.add(adManager)
            return this
        }

        fun build() : AdController {
            return AdRotator(adManagers)
        }
    }

    override fun showBanner(frameLayout: FrameLayout) {
        // Each call restarts from the first manager and clears views left in the container by
        // earlier banner attempts.
        bannerIndex = 0
        frameLayout.removeAllViews()
        loadBanner(frameLayout)
    }

    private fun loadBanner(frameLayout: FrameLayout) {
        // When every manager has failed, the recursion ends here and no banner is shown.
        if (bannerIndex < adManagers.size) {
            val manager = adManagers[bannerIndex]
            // on failure, fall back to the next manager
            manager.showBanner(frameLayout, createBannerParams()) {
                bannerIndex++
                bannerAttempts++
                loadBanner(frameLayout)
            }
        }
    }

    override fun loadInterstitial() {
        interstitialIndex = 0
        loadNextInterstitial()
    }

    private fun loadNextInterstitial() {
        if (interstitialIndex < adManagers.size) {
            val manager = adManagers[interstitialIndex]
            // The index points at the manager whose load is pending or finished. Example with
            // managers [AdMob, Null]: AdMob fails, so the index becomes 1; Null fails at once, so
            // the index becomes 2 and the chain stops.
            manager.loadInterstitial {
                interstitialIndex++
                loadNextInterstitial()
            }
        }
    }

    override fun showInterstitial() {
        // After every load has failed, the index equals the size and nothing is shown.
        if (interstitialIndex < adManagers.size) {
            val manager = adManagers[interstitialIndex]
            manager.showInterstitial {
                loadInterstitial()
            }
        }
    }

    private fun createBannerParams() : FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        return params
    }
}
