/*
 * Shows the splash layout, starts data loading in SplashViewModel and then waits for the
 * BillingManager callback. When that callback reports true, the UI is marked ready at once.
 * Otherwise ads are initialized and NativeService is bound, and the service's ad loading marks the
 * UI ready when it completes. Once the view model sees both data and UI ready, its navigate event
 * opens MainActivity with the purchase state and finishes the splash. The bound flag connects the
 * bindService call here to the unbind in onDestroy.
 */
package com.britevan.skinavatar.ui.splash

import android.arch.lifecycle.Observer
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.britevan.skinavatar.comp.NativeService
import com.britevan.skinavatar.ui.base.BaseActivity
import com.britevan.skinavatar.ui.main.MainActivity
import com.britevan.skinavatar.util.billing.BillingManager
import com.britevan.skinavatar.util.logMessage
import com.google.android.gms.ads.MobileAds
import com.vrchat.anime.avatars.online.R

class SplashActivity : BaseActivity<SplashViewModel>() {

    private val connection = ServiceConn()
    private var service: NativeService? = null
    private var bound = false
    private lateinit var billingManager: BillingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The observer is attached before any loading starts, so the navigation event always has a
        // listener when it is emitted.
        observeNavigation()
        viewModel.loadData()
        billingManager = BillingManager(this) {
            if (it) {
                viewModel.onUiReady()
            } else {
                MobileAds.initialize(this, getString(R.string.ad_app_key))
                val intent = Intent(this, NativeService::class.java)
                // bindService returns false when the bind cannot be made, and onDestroy then skips
                // the unbind; BIND_AUTO_CREATE creates the service if it is not running.
                bound = bindService(intent, connection, BIND_AUTO_CREATE)
            }
        }
    }

    override fun onDestroy() {
        // Unbind whenever bindService succeeded, connected or not, because unbinding a connection
        // that was never bound throws.
        if (bound) {
            unbindService(connection)
        }
        super.onDestroy()
    }

    /**
     * The single-shot event fires once both readiness flags are set, and finish removes the splash
     * from the back stack.
     */
    private fun observeNavigation() = viewModel.navigateEvent.observe(this, Observer {
        MainActivity.start(this@SplashActivity, billingManager.isPurchased())
        finish()
    })

    private inner class ServiceConn : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The cast only succeeds when the binder is a NativeService.LocalBinder; any other
            // binder throws ClassCastException here.
            service = (binder as NativeService.LocalBinder).getService()
            // In this path, the completion of ad loading marks the UI ready, so navigation then
            // waits only for the data.
            service?.loadAds { viewModel.onUiReady() }
            logMessage("SplashActivity.onServiceConnected")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the service reference is cleared; bound stays true, so onDestroy still unbinds.
            service = null
            logMessage("SplashActivity.onServiceDisconnected")
        }
    }
}
