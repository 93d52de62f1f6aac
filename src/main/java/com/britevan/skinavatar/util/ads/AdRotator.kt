package com.britevan.skinavatar.util.ads

import android.view.Gravity
import android.widget.FrameLayout

class AdRotator private constructor(private val adManagers: ArrayList<AdManager>) : AdController {

    private var banIndex = 0
    private var inIndex = 0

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
        banIndex = 0
        frameLayout.removeAllViews()
        loadBanner(frameLayout)
    }

    private fun loadBanner(frameLayout: FrameLayout) {
        if (banIndex < adManagers.size) {
            val manager = adManagers[banIndex]
            // on failure, fall back to the next manager
            manager.showBanner(frameLayout, createBannerParams()) {
                banIndex++
                bannerAttempts++
                loadBanner(frameLayout)
            }
        }
    }

    override fun loadInterstitial() {
        inIndex = 0
        loadInterstitial2()
    }

    private fun loadInterstitial2() {
        if (inIndex < adManagers.size) {
            val manager = adManagers[inIndex]
            manager.loadInterstitial {
                inIndex++
                loadInterstitial2()
            }
        }
    }

    override fun showInterstitial() {
        if (inIndex < adManagers.size) {
            val manager = adManagers[inIndex]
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
