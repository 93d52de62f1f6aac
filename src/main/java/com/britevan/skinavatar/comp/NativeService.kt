/*
 * Bound service that loads up to five native ads and keeps them in a shared list. Callers bind
 * through LocalBinder, call loadAds with a listener, then read getAds once the listener fires. The
 * listener runs after a loaded ad once the loader has finished, or after a load failure. Each
 * loadAds call empties the list first and replaces the previous listener.
 */
package com.britevan.skinavatar.comp

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.britevan.skinavatar.util.logMessage
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.vrchat.anime.avatars.online.R

class NativeService : Service() {

    private val binder = LocalBinder()
    private val ads = ArrayList<UnifiedNativeAd>()
    private lateinit var adLoader: AdLoader
    private var completeListener: (() -> Unit)? = null

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        adLoader = AdLoader.Builder(this, getString(R.string.ad_native_key))
            .forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                    logMessage("NativeService.onCreate")
                    ads.add(ad)
                    // Completion is signalled only once the loader has stopped loading, so the
                    // listener runs after the last ad of the batch rather than once per ad.
                    if (!adLoader.isLoading) completeListener?.invoke()
                }
            }).withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    logMessage("NativeService.onAdFailedToLoad")
                    completeListener?.invoke()
                }
            }).withNativeAdOptions(NativeAdOptions.Builder().setReturnUrlsForImageAssets(true).build())
            .build()
    }

    fun loadAds(completeListener: () -> Unit) {
        this@NativeService.completeListener = completeListener
        ads.clear()
        adLoader.loadAds(AdRequest.Builder().build(), 5)
    }

    fun clearAds() {
        ads.clear()
        loadAds(ClearListener)
    }

    /**
     * Returns the live list rather than a copy, so its contents change when a later load clears it
     * or appends to it.
     */
    fun getAds(): ArrayList<UnifiedNativeAd> {
        return ads
    }

    inner class LocalBinder : Binder() {
        fun getService(): NativeService = this@NativeService
    }

    private object ClearListener : () -> Unit {
        override fun invoke() {
            //소용없음
        }
    }
}
