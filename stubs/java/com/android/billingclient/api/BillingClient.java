// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api): a store in which nothing can be bought, so nothing is paid (only test code may allow buying, through PlayBillingForTests under src/test).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Listeners are called on the main thread, after the call returns, as the real client does. */
public final class BillingClient {
    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Set only by test code (PlayBillingForTests, among the tests): whether a billing flow may buy. */
    static volatile boolean buyingAllowed;
    /** What was bought on this device, shared by all clients like the store's records. */
    static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    /** Lists each product asked for; the store has no price or description for them. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) details.add(new SkuDetails(sku, params.type));
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /** Buys nothing and reports BILLING_UNAVAILABLE, unless a test allowed buying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!buyingAllowed) {
            BillingResult unavailable = result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play Billing is not available: nothing can be bought here");
            main.post(() -> listener.onPurchasesUpdated(unavailable, null));
            return unavailable;
        }
        Purchase purchase = new Purchase(params.skuDetails.getSku(), params.skuDetails.getType(), UUID.randomUUID().toString());
        purchases.add(purchase);
        List<Purchase> bought = Collections.singletonList(purchase);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (purchases) {
            for (Purchase p : purchases) {
                if (p.getPurchaseToken().equals(params.purchaseToken)) {
                    p.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult r = result(code, "");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(r));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (purchases) {
            for (Purchase p : purchases) if (p.getType() == null || p.getType().equals(params.productType)) owned.add(p);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }
}
