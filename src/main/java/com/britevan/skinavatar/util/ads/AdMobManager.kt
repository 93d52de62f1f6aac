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

    private val rewardedAd = MobileAds.a(activity)
    private val interstitialAd = InterstitialAd(activity)

    private var rewardedListener: (() -> Unit)? = null
    private var rewardFailedListener: (() -> Unit)? = null

    private var loadErrorListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    init {
        rewardedAd.setRewardedVideoAdListener(object : RewardedVideoAdListener {
            override fun onRewardedVideoAdFailedToLoad(i: Int) {
                rewardFailedListener?.invoke()
            }
            override fun b() {
            }
            override fun a() {
            }
            override fun e() {
            }
            override fun f() {
            }
            override fun c() {
            }
            override fun d() {
            }
            override fun onRewarded(reward: RewardItem?) {
                rewardedListener?.invoke()
            }
        })
        // forwards the activity lifecycle to the rewarded ad
        activity.e().a(object : DefaultLifecycleObserver {
            override fun d(owner: LifecycleOwner) {
                rewardedAd.a(activity)
            }
            override fun c(owner: LifecycleOwner) {
                rewardedAd.b(activity)
            }
            override fun f(owner: LifecycleOwner) {
                rewardedAd.c(activity)
            }
        })
        interstitialAd.setAdUnitId(activity.getString(R.string.ad_interstitial_key))
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(i: Int) {
                loadErrorListener?.invoke()
            }
            override fun a() {
                closeListener?.invoke()
            }
        })
    }

    override fun showBanner(layout: FrameLayout, params: FrameLayout.LayoutParams, errorListener: () -> Unit) {
        val adView = AdView(activity)
        adView.adSize = AdSize.g
        adView.adUnitId = activity.getString(R.string.ad_banner_key)
        adView.layoutParams = params

        layout.visibility = FrameLayout.VISIBLE
        layout.addView(adView)

        val loader = AdRequest.Builder().a()

        adView.adListener = AdFailureListener(errorListener)
        adView.loadAd(loader)
    }

    override fun loadInterstitial(errorListener: () -> Unit) {
        loadErrorListener = errorListener
        val loader = AdRequest.Builder().a()
        interstitialAd.loadAd(loader)
    }

    override fun showInterstitial(closeListener: () -> Unit) {
        this.closeListener = closeListener
        interstitialAd.a()
    }

    class AdFailureListener(private val errorListener: () -> Unit) : AdListener() {
        override fun onAdFailedToLoad(error: Int) {
            errorListener()
        }
    }
}
