// Test code's switch of the Google Play Billing stand-in (stubs/java, com.android.billingclient.api): it lets the store sell.
package com.android.billingclient.api;

/** Among the tests only (the package of the stand-in, under src/test): the program is built without it, so there nothing is ever paid. */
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
