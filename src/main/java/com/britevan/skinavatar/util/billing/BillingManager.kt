/*
 * Tracks whether the user holds one subscription product through the Play Billing client.
 * Construction starts a connection; once setup succeeds, it queries cached subscriptions and
 * passes the result to resultListener. The connection ends when the activity is destroyed.
 * launchPurchase stores a callback that onPurchasesUpdated calls with the new status. The status
 * lives in a companion field, so every instance shares it and isPurchased reflects whichever query
 * or update ran last.
 */
package com.britevan.skinavatar.util.billing

import android.arch.lifecycle.DefaultLifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.support.v7.app.AppCompatActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingManager(private val activity: AppCompatActivity, private val resultListener: ((purchased: Boolean) -> Unit)?) : PurchasesUpdatedListener {

    companion object {
        /**
         * Shared by all instances and kept for the life of the process.
         */
        private var purchased = false
    }

    private val mBillingClient: BillingClient
    private var connected: Boolean = false

    /**
     * launchPurchase must assign this before any purchase update arrives; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var purchaseListener: (purchased: Boolean) -> Unit

    init {
        mBillingClient =
            BillingClient.newBuilder(activity).setListener(this).build()
        executeWhenConnected(Runnable { queryPurchases() })

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                endConnection()
            }
        })
    }

    fun isPurchased(): Boolean {
        return purchased
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Response code 0 is OK in the billing library. A cancelled or failed flow overwrites the
        // stored status with false, even if it was true before.
        purchased = responseCode == 0 && hasPurchase(purchases, "com.animvrchatwe")
        purchaseListener(purchased)
    }

    private fun queryPurchases() {
        // If subscriptions aren't supported (code not 0), the short-circuit skips queryPurchases
        // and the status becomes false.
        val code = mBillingClient.isFeatureSupported("subscriptions")
        purchased = code == 0 && hasPurchase(mBillingClient.queryPurchases("subs"), "com.animvrchatwe")

        resultListener?.invoke(purchased)
    }

    fun launchPurchase(purchaseListener: (purchased: Boolean) -> Unit) {
        this.purchaseListener = purchaseListener

        val flowParams = BillingFlowParams.newBuilder()
            .setSku("com.animvrchatwe")
            .setType("subs")
            .build()
        mBillingClient.launchBillingFlow(activity, flowParams)
    }

    private fun executeWhenConnected(runnable: Runnable) {
        // Without a connection, the runnable runs only after a successful setup. A failed setup
        // drops it without retrying.
        if (connected) {
            runnable.run()
        } else {
            startConnection(runnable)
        }
    }

    private fun startConnection(runnable: Runnable?) {
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                if (responseCode == 0) {
                    connected = true
                    runnable?.run()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Clearing the flag makes a later executeWhenConnected start a new connection
                // instead of using a dead one.
                connected = false
            }
        })
    }

    private fun endConnection() {
        // The client is ended only when it reports ready.
        if (mBillingClient.isReady()) {
            mBillingClient.endConnection()
        }
    }

    private fun hasPurchase(result: Purchase.PurchasesResult, productId: String): Boolean {
        // A failed query counts as not purchased, whatever the list holds.
        if (result.responseCode != 0) {
            return false
        }
        for (purchase in result.purchasesList) {
            if (purchase.sku == productId) {
                return true
            }
        }
        return false
    }

    private fun hasPurchase(purchases: MutableList<Purchase>?, productId: String): Boolean {
        // A null list, such as one from a cancelled flow, counts as no purchase.
        if (purchases == null) {
            return false
        }
        for (purchase in purchases) {
            if (purchase.sku == productId) {
                return true
            }
        }
        return false
    }
}
