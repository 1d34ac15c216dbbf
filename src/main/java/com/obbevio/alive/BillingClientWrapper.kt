/*
 * Wraps the Play Billing client to look up product details, start purchases, receive purchase
 * updates, acknowledge purchases and restore owned ones. Every operation goes through onConnected,
 * which starts a connection and runs its block once setup finishes. Paired queries run one after
 * the other: in-app then subscription products for details, and subscriptions then in-app items
 * for owned purchases. The second result is merged into the first list, and any non-OK code stops
 * the chain with onFailure. Purchase outcomes are reported to an optional OnPurchaseListener and
 * recorded as the "Lifetime" preference flag: true for lifetime_access, false for a subscription
 * or for no purchase.
 */
package com.obbevio.alive

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class BillingClientWrapper(private val context: Context) : PurchasesUpdatedListener {
    /**
     * Enabling pending purchases for one-time products is required when the client is built, and
     * setListener(this) sends every purchase update to onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .setListener(this)
        .build()

    /**
     * When no listener is set, purchase outcomes are only logged and stored, with no callback.
     */
    private var onPurchaseListener: OnPurchaseListener? = null

    fun setOnPurchaseListener(listener: OnPurchaseListener?) {
        onPurchaseListener = listener
    }

    /**
     * Calls startConnection on every use and runs block in onBillingSetupFinished without checking
     * its response code, so later calls report any failure through their own result codes. A
     * disconnect is only logged and nothing is retried.
     */
    private fun onConnected(block: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.d("TAG_INAPP", "Billing client Disconnected")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d("TAG_INAPP", "Billing client Connected")
                block()
            }
        })
    }

    fun queryProducts(listener: OnQueryProductsListener) {
        // lifetime_access is the only in-app product; the six subscription ids here must match
        // those checked in processPurchase.
        val nonConsumableProductIds = listOf("lifetime_access")
        val subscriptionProductIds = listOf("subscription1", "subscription2","subscription3", "subscription4", "subscription5", "subscription7")
        queryProductsForType(nonConsumableProductIds, BillingClient.ProductType.INAPP) { billingResult, nonConsumableProductsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                queryProductsForType(subscriptionProductIds, BillingClient.ProductType.SUBS) { billingResult, subscriptionProductList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Subscriptions are appended to the list delivered by the first callback,
                        // so the caller receives in-app products first.
                        nonConsumableProductsList.addAll(subscriptionProductList)
                        listener.onSuccess(nonConsumableProductsList)
                    } else {
                        listener.onFailure(Error(billingResult.responseCode, billingResult.debugMessage))
                    }
                }
            } else {
                listener.onFailure(Error(billingResult.responseCode, billingResult.debugMessage))
                Log.d("Error Connecting", billingResult.responseCode.toString())
            }
        }
    }

    private fun queryProductsForType(
        productIds: List<String>,
        @BillingClient.ProductType productType: String,
        listener: ProductDetailsResponseListener
    ) {
        // Every entry built here is tagged with the one productType passed in.
        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }

        onConnected {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()

            billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener)
        }
    }

    /**
     * Null entries are dropped before the flow is built. The launch itself is posted to the
     * activity's UI thread.
     */
    fun purchase(activity: Activity, product: List<BillingFlowParams.ProductDetailsParams?>) {
        onConnected {
            activity.runOnUiThread {
                billingClient.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(product.filterNotNull())
                        .build()
                )
            }
        }
    }

    /**
     * Handles results of the purchase flow. With an OK code, each purchase goes to
     * processPurchase. Any other code, including user cancel and ITEM_ALREADY_OWNED, is reported
     * as a failure first, and the check below then runs as well.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if(purchaseList == null){
                Log.d("Purchase Listener", "NULL Purchase Listener")
                // Both sides of the elvis return, so an OK code with a null list reports success
                // with no purchase and skips the rest.
                return onPurchaseListener?.onPurchaseSuccess(null) ?: return
            }else {
                purchaseList.forEach { purchase -> processPurchase(purchase) }
            }
        } else {
            onPurchaseListener?.onPurchaseFailure(Error(billingResult.responseCode, billingResult.debugMessage))
        }
        // For an already-owned item, each purchase in the list rewrites the Lifetime flag, so the
        // last one decides the stored value.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.d("YA LO TENÍA!!", "premium")
            if (purchaseList != null){
                for (purchase in purchaseList) {
                    if (purchase.products.contains("lifetime_access")) {
                        grantPremium(true)
                    } else {
                        grantPremium(false)
                    }
                }
            }
        }
    }

    private fun processPurchase(purchase: Purchase) {
        // Purchases in any other state, such as pending, are neither reported nor stored.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // The listener hears about the purchase before acknowledgement starts, and the
            // acknowledgement result is only logged.
            onPurchaseListener?.onPurchaseSuccess(purchase)
            Log.d("Purchase Listener", purchase.toString())
            Log.d("Purchase Listener", onPurchaseListener.toString())
            if (purchase.isAcknowledged.not()) {
                Log.d("Entered to", "acknowledge Purchase")
                acknowledgePurchase(purchase) { billingResult ->
                    Log.d("responseCode(acknowldg)", "On processing purchases "+billingResult.responseCode)
                    Log.d("debugMessage", billingResult.debugMessage)
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        Log.d("Acknowledge problem", billingResult.responseCode.toString())
                        Log.d("Acknowledge problem", billingResult.debugMessage)
                    }
                }
            }
            // A purchase that holds lifetime_access counts as lifetime even if it also lists a
            // subscription; a purchase matching none of the known ids clears the flag.
            if (purchase.products.contains("lifetime_access")){
                Log.d("Purchased lifetime!!", purchase.products.toString())
                grantPremium(true)
            }else if(purchase.products.contains("subscription1") || purchase.products.contains("subscription2") || purchase.products.contains("subscription3") || purchase.products.contains("subscription4") || purchase.products.contains("subscription5") || purchase.products.contains("subscription7")){
                grantPremium(false)
            } else {
                notPremium()
            }
            Log.d("purchase", purchase.toString())
            Log.d("state", purchase.purchaseState.toString())
        }
    }

    private fun acknowledgePurchase(purchase: Purchase, callback: AcknowledgePurchaseResponseListener) {
        onConnected {
            // Acknowledges by purchase token once a connection is set up, and passes the result
            // straight to the caller's callback.
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { billingResult ->
                callback.onAcknowledgePurchaseResponse(billingResult)
            }
        }
    }

    /**
     * Restores ownership, for example at start-up. Subscriptions are queried first and in-app
     * purchases are appended, and the merged list is given to the listener before the Lifetime
     * flag is updated.
     */
    fun queryActivePurchases(listener: OnQueryActivePurchasesListener) {

        queryActivePurchasesForType(BillingClient.ProductType.SUBS) { billingResult, activeSubscriptionsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("QueryActive", "BillingResponseCode.OK--------------------")
                queryActivePurchasesForType(BillingClient.ProductType.INAPP) { billingResult, nonConsumableProductsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        activeSubscriptionsList.addAll(nonConsumableProductsList)
                        listener.onSuccess(activeSubscriptionsList)
                        Log.d("QueryActive", "---------------$activeSubscriptionsList----")
                        if (activeSubscriptionsList.isNotEmpty()) {
                            Log.d("Query Active Purchases", activeSubscriptionsList.toString())
                            // Each element overwrites the flag, so the last one wins. Because
                            // in-app purchases come after subscriptions, [subscription1,
                            // lifetime_access] writes false and then true, leaving true. An empty
                            // list clears the flag through notPremium.
                            for (element in activeSubscriptionsList) {
                                if (element.products.contains("lifetime_access")) {
                                    grantPremium(true)
                                } else {
                                    grantPremium(false)
                                }
                            }
                        } else {
                            notPremium()
                        }
                        for (element in activeSubscriptionsList) {
                            println("Active "+ element.products)
                            println("State "+ element.purchaseState)
                            // Acknowledges any purchase still unacknowledged, whatever its
                            // purchase state, and only logs the result.
                            if (element.isAcknowledged.not()) {
                                Log.d("Entered to", "acknowledge Purchase because some purchase was not acknowledge when it was purchased")
                                acknowledgePurchase(element) { billingResult ->
                                    Log.d("responseCode(acknowldg)", "On Quering active purchases"+billingResult.responseCode)
                                    Log.d("debugMessage", billingResult.debugMessage)
                                }
                            }
                        }
                    } else {
                        listener.onFailure(Error(billingResult.responseCode, billingResult.debugMessage))
                        Log.d("Error Connecting 1", billingResult.responseCode.toString())
                    }
                }
            } else {
                listener.onFailure(Error(billingResult.responseCode, billingResult.debugMessage))
                Log.d("Error Connecting 2", billingResult.responseCode.toString())
            }
        }
    }

    private fun queryActivePurchasesForType(@BillingClient.ProductType productType: String, listener: PurchasesResponseListener) {
        onConnected {
            // Returns the purchases the user currently owns of the given type.
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener
            )
            // Runs right after the asynchronous call is issued, before its listener is invoked.
            println("queryActivePurchasesForType-------------------------"+productType)
        }
    }

    interface OnQueryProductsListener {
        fun onSuccess(products: List<ProductDetails>)
        fun onFailure(error: Error)
    }

    interface OnPurchaseListener {
        fun onPurchaseSuccess(purchase: Purchase?)
        fun onPurchaseFailure(error: Error)
    }

    interface OnQueryActivePurchasesListener {
        fun onSuccess(activePurchases: List<Purchase>)
        fun onFailure(error: Error)
    }

    /**
     * Inside this class, this nested Error shadows kotlin.Error, so every Error(...) built here is
     * this type.
     */
    class Error(val responseCode: Int, val debugMessage: String)

    /**
     * Both branches write the same key; true marks lifetime access and false marks subscription
     * access, and false is the same stored value that notPremium writes.
     */
    private fun grantPremium(bool: Boolean) {
        //Stores whether the premium access comes from the lifetime product or from a subscription
        if (bool){
            val lifetimeShared: SharedPreferences = context.getSharedPreferences("Lifetime", Context.MODE_PRIVATE)
            val preferencesEditor: SharedPreferences.Editor = lifetimeShared.edit()
            preferencesEditor.putBoolean("Lifetime", true)
            preferencesEditor.apply()
            Log.d("Lifetime", "true")
        }else {
            val lifetimeShared: SharedPreferences = context.getSharedPreferences("Lifetime", Context.MODE_PRIVATE)
            val preferencesEditor: SharedPreferences.Editor = lifetimeShared.edit()
            preferencesEditor.putBoolean("Lifetime", false)
            preferencesEditor.apply()
            Log.d("Lifetime", "false")
            Log.d("Subscription", "true")
        }
        Log.d("Premium", "true")
    }

    /**
     * Only the logs tell this apart from grantPremium(false), so the stored value alone cannot
     * separate a subscriber from a user with no purchase.
     */
    private fun notPremium() {
        val lifetimeShared: SharedPreferences = context.getSharedPreferences("Lifetime", Context.MODE_PRIVATE)
        val preferencesEditor: SharedPreferences.Editor = lifetimeShared.edit()
        preferencesEditor.putBoolean("Lifetime", false)
        preferencesEditor.apply()
        Log.d("Lifetime", "false")
        Log.d("Premium", "false")
    }
}
