/*
 * Wraps Google Mobile Ads for one activity. The constructor wires listeners for a rewarded video
 * ad and an interstitial, and it ties the rewarded ad's resume, pause and destroy to the activity
 * lifecycle. Each banner call builds a fresh AdView with its own failure listener. Interstitial
 * calls reuse one InterstitialAd and store the caller's callback in a field that the shared
 * listener reads later, so a newer callback replaces an older one and loadInterstitial has to run
 * before showInterstitial.
 */
package com.britevan.skinavatar.util.ads

import android.arch.lifecycle.DefaultLifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.support.v7.app.AppCompatActivity
import android.widget.FrameLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.vrchat.anime.avatars.online.R

class AdMobManager(private val activity: AppCompatActivity): AdManager {

    private val rewardedAd = MobileAds.getRewardedVideoAdInstance(activity)
    private val interstitialAd = InterstitialAd(activity)

    private var rewardedListener: (() -> Unit)? = null
    private var rewardFailedListener: (() -> Unit)? = null

    /**
     * Set by loadInterstitial and read by the interstitial listener's onAdFailedToLoad. While it
     * is null, a load failure does nothing.
     */
    private var loadErrorListener: (() -> Unit)? = null
    /**
     * Set by showInterstitial and called from onAdClosed. AdRotator uses this callback to start
     * the next interstitial load.
     */
    private var closeListener: (() -> Unit)? = null

    init {
        rewardedAd.setRewardedVideoAdListener(object : RewardedVideoAdListener {
            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                rewardFailedListener?.invoke()
            }
            override fun onRewardedVideoAdLoaded() {
            }
            override fun onRewardedVideoAdOpened() {
            }
            override fun onRewardedVideoStarted() {
            }
            override fun onRewardedVideoAdClosed() {
            }
            override fun onRewardedVideoAdLeftApplication() {
            }
            override fun onRewardedVideoCompleted() {
            }
            override fun onRewarded(reward: RewardItem?) {
                rewardedListener?.invoke()
            }
        })
        // forwards the activity lifecycle to the rewarded ad
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                rewardedAd.resume(activity)
            }
            override fun onPause(owner: LifecycleOwner) {
                rewardedAd.pause(activity)
            }
            override fun onDestroy(owner: LifecycleOwner) {
                rewardedAd.destroy(activity)
            }
        })
        // The unit id is set once here, before any loadAd call can reach this interstitial.
        interstitialAd.setAdUnitId(activity.getString(R.string.ad_interstitial_key))
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                loadErrorListener?.invoke()
            }
            override fun onAdClosed() {
                closeListener?.invoke()
            }
        })
    }

    override fun showBanner(layout: FrameLayout, params: FrameLayout.LayoutParams, errorListener: () -> Unit) {
        val adView = AdView(activity)
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = activity.getString(R.string.ad_banner_key)
        adView.layoutParams = params

        // The container is made visible and the view is added before the request goes out, so the
        // layout shows while the ad is still loading.
        layout.visibility = FrameLayout.VISIBLE
        layout.addView(adView)

        val request = AdRequest.Builder().build()

        // The listener is attached before loadAd so a failure of this request reaches the caller's
        // errorListener.
        adView.adListener = AdFailureListener(errorListener)
        adView.loadAd(request)
    }

    override fun loadInterstitial(errorListener: () -> Unit) {
        loadErrorListener = errorListener
        val request = AdRequest.Builder().build()
        interstitialAd.loadAd(request)
    }

    override fun showInterstitial(closeListener: () -> Unit) {
        this.closeListener = closeListener
        interstitialAd.show()
    }

    /**
     * Each banner gets its own instance, so every AdView keeps its own callback instead of sharing
     * a field the way the interstitial does.
     */
    class AdFailureListener(private val errorListener: () -> Unit) : AdListener() {
        override fun onAdFailedToLoad(error: Int) {
            errorListener()
        }
    }
}
