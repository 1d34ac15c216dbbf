/* Stand-in for Google Play Billing (com.android.billingclient.api), which can't be had here: see README. */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** The store's answer to one call: a BillingClient.BillingResponseCode and a message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, @NonNull String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @NonNull
    public String getDebugMessage() {
        return debugMessage;
    }
}
