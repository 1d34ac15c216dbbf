/*
 * Wraps a Play Billing client for one activity. Init builds the client with a purchase-update
 * listener. A successful connection then loads details for one one-time product and two
 * subscriptions, and queries existing subscription purchases. Prices and details land in public
 * fields that stay null until the async callbacks fill them, so purchase should only get a
 * SkuDetails read from those fields once they are set. Purchase results go from the client's
 * listener to onPurchasesUpdated and then handlePurchase, which acknowledges completed purchases.
 * startConnection must run before any query or purchase, and endConnection releases the client.
 */
package com.obbevio.alive.Billing1

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class BillingAlive(activity: Activity) {
    /**
     * Assigned at the end of init, after both listeners exist, because the builder reads
     * purchasesUpdatedListener.
     */
    var billingClient: BillingClient
    /**
     * Set only from the "lifetime_access" INAPP query. It stays null if that query fails, returns
     * nothing, or has not called back yet.
     */
    var lifeTimePrice: String? = null
    /**
     * Filled only from "subscription1". No price is kept for "subscription2".
     */
    var subscriptionPrice: String? = null
    var lifeTimeSKU: SkuDetails? = null
    var subscription1SKU: SkuDetails? = null
    var subscription2SKU: SkuDetails? = null

    private val purchasesUpdatedListener: PurchasesUpdatedListener
    private val purchasesResponseListener: PurchasesResponseListener


    fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On OK, the product query and the subscription-purchase query are both issued. On
                // any other code, nothing is queried and the fields stay null.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Log.d("TAG_INAPP", "Setup Billing Done")
                    // The BillingClient is ready. You can query purchases here.
                    queryAvaliableProducts()
                    isUserSubscribed()
                } else {
                    val responseCode = billingResult.responseCode
                }
            }

            // Only logs and does not reconnect. Calls on billingClient will not reach the service
            // until startConnection runs again.
            override fun onBillingServiceDisconnected() {
                Log.d("TAG_INAPP", "Billing client Disconnected")
            }
        })
    }

    fun endConnection() {
        billingClient.endConnection()
    }

    /**
     * Sends two independent async queries, one for INAPP and one for SUBS. Their callbacks may
     * finish in either order, and each sets only its own fields.
     */
    fun queryAvaliableProducts() {
        val skuList: MutableList<String> = ArrayList()
        skuList.add("lifetime_access")
        val params1 = SkuDetailsParams.newBuilder()
        params1.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

        val skuList1: MutableList<String> = ArrayList()
        skuList1.add("subscription1")
        skuList1.add("subscription2")
        val params2 = SkuDetailsParams.newBuilder()
        params2.setSkusList(skuList1).setType(BillingClient.SkuType.SUBS)

        //SkuType.SUBS refers to a subscription product type
        //SkuType.INAPP refers to a non subscription product type
        billingClient?.querySkuDetailsAsync(params1.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {

                // A null or empty list leaves earlier values unchanged.
                if (!skuDetailsList.isNullOrEmpty()) {
                    for (productDetails in skuDetailsList) {
                        Log.d("TAG_INAPP_params", "skuDetailsList : $skuDetailsList")
                        val sku = productDetails.getSku()
                        val price = productDetails.getPrice()

                        // Only the exact id is matched. Any other id returned is ignored.
                        if ("lifetime_access" == sku) {
                            lifeTimePrice = price
                            lifeTimeSKU = productDetails
                        }
                    }
                }
            }
        }

        billingClient?.querySkuDetailsAsync(params2.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {

                if (!skuDetailsList.isNullOrEmpty()) {
                    for (productDetails in skuDetailsList) {
                        Log.d("TAG_INAPP_params1", "skuDetailsList : $skuDetailsList")
                        val sku = productDetails.getSku()
                        val price = productDetails.getPrice()

                        // If both subscriptions come back, each goes into its own field. For
                        // example, subscription1 sets subscriptionPrice and subscription1SKU,
                        // while subscription2 only sets subscription2SKU.
                        if ("subscription1" == sku) {
                            subscriptionPrice = price
                            subscription1SKU = productDetails
                        } else if ("subscription2" == sku) {
                            subscription2SKU = productDetails
                        }
                    }
                }
            }
        }
    }

    /**
     * The returned code only says whether the flow opened. The actual purchase outcome arrives
     * later through purchasesUpdatedListener.
     */
    fun purchase(activity: Activity, skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        Log.d("setSkuDetails", skuDetails.toString())
        Log.d("activity", activity.toString())
        val responseCode = billingClient.launchBillingFlow(activity, flowParams).responseCode
        Log.d("responseCode(purchase)", responseCode.toString())
    }


    /**
     * OK with a null list does nothing. USER_CANCELED and ITEM_ALREADY_OWNED only return or log,
     * and every other code is ignored.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d("Entered to", "onPurchasesUpdated")
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            // The user canceled the purchase flow; nothing to do.
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.d("billingResult", "7!!!!")
        }
    }

    fun handlePurchase(purchase: Purchase) {
        Log.d("Entered to", "handlePurchase")

        // Purchases in any other state, such as pending, are neither acknowledged nor recorded
        // here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged) {
                val purchaseToken = purchase.getPurchaseToken()
                acknowledgePurchase(purchaseToken)
            }

            Log.d("purchase", purchase.toString())
            Log.d("state", purchase.getPurchaseState().toString())
        }
    }

    /**
     * The acknowledgement result is only logged. A failed acknowledgement is not retried in this
     * class.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        Log.d("Entered to", "acknowledgePurchase")
        val acknowledgeParams =
            AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()

        billingClient.acknowledgePurchase(acknowledgeParams,
            AcknowledgePurchaseResponseListener { billingResult ->
                val responseCode = billingResult.responseCode
                Log.d("responseCode(acknowldg)", billingResult.responseCode.toString())
                Log.d("debugMessage", billingResult.debugMessage.toString())
            })
    }

    /**
     * Returns nothing and sets no field. Existing subscription purchases are only logged by
     * purchasesResponseListener.
     */
    fun isUserSubscribed() {
        Log.d("Entered to", "isUserSubscribed")
        billingClient.queryPurchasesAsync(
            BillingClient.SkuType.SUBS,
            purchasesResponseListener
        )
    }


    /**
     * The listeners are assigned first because the client builder below reads
     * purchasesUpdatedListener. Property and init order therefore matters.
     */
    init {
        purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult: BillingResult, list: List<Purchase>? ->
                Log.d(
                    "Entered to",
                    "onPurchasesUpdatedLISTENER"
                )
                // Every client purchase update is forwarded to onPurchasesUpdated.
                onPurchasesUpdated(billingResult, list)
            }

        purchasesResponseListener =
            PurchasesResponseListener(fun(billingResult: BillingResult, purchases: List<Purchase>) {
                Log.d("billingResult(SubsVer)", billingResult.toString())
                Log.d("purchases(SubsVerific)", purchases.toString())
            })


        // The activity is only the builder's context. The Play Billing library requires
        // enablePendingPurchases before build.
        billingClient =
            BillingClient.newBuilder(activity).enablePendingPurchases()
                .setListener(purchasesUpdatedListener).build()
    }

}
