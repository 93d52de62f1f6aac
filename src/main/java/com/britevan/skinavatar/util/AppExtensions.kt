/*
 * Small helpers shared by activities: a check on permission results, a share intent carrying the
 * app's store link, and a builder for the ad controller used by screens.
 */
package com.britevan.skinavatar.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v7.app.AppCompatActivity
import com.britevan.skinavatar.util.ads.AdController
import com.britevan.skinavatar.util.ads.AdManagerFactory
import com.britevan.skinavatar.util.ads.AdRotator
import com.vrchat.anime.avatars.online.R

/**
 * An empty array counts as not granted. For example, [GRANTED, DENIED] returns false and [GRANTED]
 * returns true.
 */
fun hasAllGranted(grantResults: IntArray): Boolean {
    if (grantResults.isNotEmpty()) {
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    return false
}

fun Activity.shareApp() {
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.type = "text/plain"
    // The package name is appended directly to market_link, so that string must end where a
    // package id can follow.
    val text = getString(R.string.share_text) + "\n" + getString(R.string.market_link) + packageName
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_text))
    sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)))
}

fun AppCompatActivity.buildAdManager(): AdController {
    val factory = AdManagerFactory(this)
    // The rotator is built with a single entry, the AdMob manager created by the factory.
    return AdRotator.Builder()
            .add(factory.create(AdManagerFactory.AdType.ADMOB))
            .build()
}
