/* Stand-in for Google Play Billing (com.android.billingclient.api), which can't be had here: see README. */
package com.android.billingclient.api;

/** Whether pending one-time purchases are allowed; the stand-in store never leaves one pending. */
public final class PendingPurchasesParams {
    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
