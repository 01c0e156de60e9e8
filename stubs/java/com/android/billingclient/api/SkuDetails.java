// Stand-in for Google Play Billing 7.1.1 (com.android.billingclient.api): a product the store lists.
package com.android.billingclient.api;

/** The stand-in store knows no product data beyond the id: the title is the product id, price and period are empty. */
public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return sku;
    }

    public String getDescription() {
        return "";
    }

    public String getPrice() {
        return "";
    }

    public String getSubscriptionPeriod() {
        return "";
    }
}
