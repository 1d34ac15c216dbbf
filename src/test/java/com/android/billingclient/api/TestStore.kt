package com.android.billingclient.api

/** Test code alone sets the stand-in store's account and service state. */
object TestStore {
    fun own(productId: String, productType: String) {
        BillingClient.OWNED.add(Purchase(listOf(productId), productType, "token-$productId"))
    }

    fun owned(): List<Purchase> = BillingClient.OWNED

    fun answer(responseCode: Int) {
        BillingClient.serviceState = responseCode
    }

    fun reset() {
        BillingClient.OWNED.clear()
        BillingClient.serviceState = BillingClient.BillingResponseCode.OK
    }
}
