/* Stand-in for Google Play Billing (com.android.billingclient.api), which can't be had here: see README. */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

/** Receives the answer to queryPurchasesAsync, on the main thread. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
