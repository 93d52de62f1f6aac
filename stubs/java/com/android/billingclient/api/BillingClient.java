// Stand-in for the Play billing client 1.x (a billing service, not rebuilt). It answers unpaid: no
// purchases, and a billing flow ends with the purchase not made. Only a test's own call to
// setOwnedSkusForTest makes the skus it names count as bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    private static final Set<String> ownedSkus = new HashSet<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static void setOwnedSkusForTest(String... skus) {
        ownedSkus.clear();
        ownedSkus.addAll(Arrays.asList(skus));
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        // Answers at once on the calling thread; on a first connection the library reports setup
        // later, after its service connects.
        listener.onBillingSetupFinished(OK);
    }

    public int isFeatureSupported(String feature) {
        return OK;
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : ownedSkus) {
            purchases.add(new Purchase(sku));
        }
        return new Purchase.PurchasesResult(OK, purchases);
    }

    /**
     * The outcome reaches the listener before this returns; the library returns the launch result
     * and reports the purchase later.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (ownedSkus.contains(params.getSku())) {
            listener.onPurchasesUpdated(OK, queryPurchases(params.getType()).getPurchasesList());
            return OK;
        }
        listener.onPurchasesUpdated(USER_CANCELED, null);
        return USER_CANCELED;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
