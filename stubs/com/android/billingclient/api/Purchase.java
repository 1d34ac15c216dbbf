/* Stand-in for Google Play Billing (com.android.billingclient.api), which can't be had here: see README. */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

/** A product that the store's account owns; nothing in the app can make one. */
public final class Purchase {
    private final List<String> products;
    private final String productType;
    private final String purchaseToken;
    private boolean acknowledged;

    Purchase(List<String> products, String productType, String purchaseToken) {
        this.products = products;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    @NonNull
    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }

    String getProductType() {
        return productType;
    }

    void acknowledge() {
        acknowledged = true;
    }

    @NonNull
    @Override
    public String toString() {
        return "Purchase{products=" + products + ", acknowledged=" + acknowledged + "}";
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
