// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api): receives the state of the connection to the store.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
