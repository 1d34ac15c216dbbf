/* Stand-in for Google Play Billing (com.android.billingclient.api), which can't be had here: see README. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * A store that answers from its catalog (billing-catalog.properties) and from the purchases that
 * its account owns. Nothing here pays: the account owns nothing until test code adds to OWNED, and
 * a purchase flow ends without payment. Every answer comes on the main thread after the call.
 */
public final class BillingClient {
    /** The purchases of the store's account, shared by every client as on one device. */
    static final List<Purchase> OWNED = new ArrayList<>();
    /** How the service answers queries: OK, or the code of an outage such as BILLING_UNAVAILABLE. */
    static int serviceState = BillingResponseCode.OK;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context goes unused here, while Play Billing's builder needs it to bind to the Play
        // Store's billing service.
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always reports OK on the next main-loop turn, even while serviceState holds an
        // outage; Play Billing can report a failed setup here.
        main.post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        Properties catalog = catalog();
        List<ProductDetails> found = new ArrayList<>();
        if (serviceState != BillingResponseCode.OK) {
            main.post(() -> detailsListener.onProductDetailsResponse(outage(), found));
            return;
        }
        for (QueryProductDetailsParams.Product product : params.products) {
            String entry = catalog.getProperty(product.productId);
            if (entry == null || !entry.split(" ")[0].equals(product.productType)) {
                continue;
            }
            BigDecimal price = new BigDecimal(entry.split(" ")[1]);
            String formatted = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(price);
            if (ProductType.INAPP.equals(product.productType)) {
                found.add(new ProductDetails(product.productId,
                        new ProductDetails.OneTimePurchaseOfferDetails(formatted), null));
            } else {
                ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(
                        price.movePointRight(6).longValue(), formatted);
                found.add(new ProductDetails(product.productId, null, List.of(
                        new ProductDetails.SubscriptionOfferDetails(product.productId + ":base",
                                new ProductDetails.PricingPhases(List.of(phase))))));
            }
        }
        main.post(() -> detailsListener.onProductDetailsResponse(ok(), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = new ArrayList<>();
        if (serviceState != BillingResponseCode.OK) {
            main.post(() -> purchasesListener.onQueryPurchasesResponse(outage(), owned));
            return;
        }
        for (Purchase purchase : OWNED) {
            if (purchase.getProductType().equals(params.productType)) {
                owned.add(purchase);
            }
        }
        main.post(() -> purchasesListener.onQueryPurchasesResponse(ok(), owned));
    }

    /** Opens the flow; it ends unpaid, or as already owned for a product that the account has. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        for (Purchase purchase : OWNED) {
            if (purchase.getProducts().contains(productId)) {
                main.post(() -> listener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned"),
                        new ArrayList<>(List.of(purchase))));
                return ok();
            }
        }
        // No purchase screen shows and nothing is bought: a product the account does not own
        // always ends as USER_CANCELED, whereas Play Billing shows its purchase dialog and can
        // report a completed purchase.
        main.post(() -> listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase flow ended without payment"),
                null));
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase");
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledge();
                result = ok();
            }
        }
        BillingResult answer = result;
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(answer));
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult outage() {
        return new BillingResult(serviceState, "The billing service is not available");
    }

    private static Properties catalog() {
        Properties catalog = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-catalog.properties")) {
            catalog.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("The store's catalog can't be read", e);
        }
        return catalog;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
