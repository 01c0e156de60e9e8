// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api): receives purchases bought (or not) in a billing flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
