// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api): the hook by which TEST CODE ONLY lets the stand-in store sell.
package com.android.billingclient.api;

/** For tests only: the app itself never calls this, so outside tests nothing is ever paid. */
public final class PlayBillingForTests {
    private PlayBillingForTests() {
    }

    /** true: a billing flow buys what it shows and reports the purchase, as if the user paid. */
    public static void setBuyingAllowedForTests(boolean allowed) {
        BillingClient.buyingAllowed = allowed;
    }

    /** Back to a store where nothing was bought and nothing can be. */
    public static void resetForTests() {
        BillingClient.buyingAllowed = false;
        BillingClient.purchases.clear();
    }
}
