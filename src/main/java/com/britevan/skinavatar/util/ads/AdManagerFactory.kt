/*
 * Maps an ad type to a manager bound to the given activity. APPLOVIN has no branch of its own, so
 * it gets a NullAdManager, which fails every load.
 */
package com.britevan.skinavatar.util.ads

import android.support.v7.app.AppCompatActivity

class AdManagerFactory(private val activity: AppCompatActivity) {

    enum class AdType {
        ADMOB,
        STARTAPP,
        APPLOVIN
    }

    fun create(adType: AdType): AdManager {
        return when(adType) {
            AdType.ADMOB -> AdMobManager(activity)
            AdType.STARTAPP -> StartAppAdManager(activity)
            else -> NullAdManager(activity)
        }
    }
}
