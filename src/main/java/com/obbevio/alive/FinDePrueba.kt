/*
 * Shows a user how much they have saved and would save, then sells access through
 * BillingClientWrapper. onCreate reads counters from several SharedPreferences files and fills the
 * savings labels. It then starts a product query whose success callback labels and wires three
 * price buttons before calling checkIfPremium. It also registers the purchase listener. Either an
 * active purchase found by that check or a completed purchase leads to goToDailyAndFinish, which
 * opens Daily and closes this screen.
 */
package com.obbevio.alive

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.obbevio.alive.databinding.ActivityFinDePruebaBinding
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Each SharedPreferences field points at its own preferences file, and every file stores a single
 * key that has the same name as the file.
 */
class FinDePrueba : AppCompatActivity() {
    private lateinit var binding: ActivityFinDePruebaBinding
    lateinit var lifetimeShared: SharedPreferences
    lateinit var TotalAhorradosShared: SharedPreferences
    lateinit var NumberOfCigarettesShared: SharedPreferences
    lateinit var CurrentdayLastShared: SharedPreferences
    lateinit var cigarrosPorCajetillaShared: SharedPreferences
    lateinit var costoDelPaqueteShared: SharedPreferences
    lateinit var daysThatSmokeShared: SharedPreferences
    var lifetime = false
    var totalAhorrados = 0
    var cigarrosPorCajetilla = 0
    var costoDelPaquete = 0f
    var daysThatSmoke = 7
    var numberOfCigarettes = 0
    var currentdayLast = 0
    /**
     * Although the field is marked for injection, onCreate assigns it directly as
     * BillingClientWrapper(this).
     */
    @Inject
    lateinit var billingClientWrapper: BillingClientWrapper
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fin_de_prueba)
        billingClientWrapper = BillingClientWrapper(this)
        binding = ActivityFinDePruebaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullScreenCall(this)
        lifetimeShared = getSharedPreferences("Lifetime", MODE_PRIVATE)
        lifetime = lifetimeShared.getBoolean("Lifetime", false)
        // finish() only requests that the activity close, so the rest of onCreate still runs and
        // still starts the billing queries.
        if (lifetime) {
            finish()
        }
        TotalAhorradosShared = getSharedPreferences("TotalAhorrados", MODE_PRIVATE)
        totalAhorrados = TotalAhorradosShared.getInt("TotalAhorrados", 0)
        cigarrosPorCajetillaShared =
            getSharedPreferences("CigarettesPerPackage", MODE_PRIVATE)
        cigarrosPorCajetilla = cigarrosPorCajetillaShared.getInt("CigarettesPerPackage", 0)
        costoDelPaqueteShared = getSharedPreferences("CostOfPack", MODE_PRIVATE)
        costoDelPaquete = costoDelPaqueteShared.getFloat("CostOfPack", 0f)
        daysThatSmokeShared = getSharedPreferences("daysThatSmoke", MODE_PRIVATE)
        daysThatSmoke = daysThatSmokeShared.getInt("daysThatSmoke", 7)
        NumberOfCigarettesShared = getSharedPreferences("NumberOfCigarettes", MODE_PRIVATE)
        numberOfCigarettes = NumberOfCigarettesShared.getInt("NumberOfCigarettes", 0)
        CurrentdayLastShared = getSharedPreferences("CurrentdayLast", MODE_PRIVATE)
        currentdayLast = CurrentdayLastShared.getInt("CurrentdayLast", 0)
        // Currency.getInstance throws IllegalArgumentException when the default locale has no
        // supported country.
        val currencySymbol = Currency.getInstance(Locale.getDefault()).symbol
        // Stripping word characters keeps only the sign. For example, "US$" becomes "$", while a
        // symbol made only of letters becomes an empty prefix.
        val s = currencySymbol.replace("\\w".toRegex(), "")
        // The pattern groups thousands and drops trailing zero decimals, using the default
        // locale's separators. For example, 1234.5 prints as "1,234.5".
        val formatter = DecimalFormat("#,###,###.##")
        // Cigarettes saved divided by pack size gives packs saved, and multiplying by the pack
        // cost gives money. For example, 40 / 20 × 5.0 = 10. Because this is Double division, a
        // pack size of 0 yields Infinity or NaN instead of throwing.
        var d = totalAhorrados.toDouble() / cigarrosPorCajetilla.toDouble()
        d = d * costoDelPaquete
        val cantidadDinero = s + formatter.format(d).toString()
        binding.dinero2.text = cantidadDinero

        //Calcular todo lo que hubiera gastado en un lapso de 6 meses
        //Cajetillas que el usuario consume por semana
        val day7 = numberOfCigarettes.toDouble() / cigarrosPorCajetilla.toDouble() * daysThatSmoke
        // The factor 26 is the number of weeks in about six months. Continuing the example, 3.5 ×
        // 26 × 5.0 = 455.
        val dinero6meses = day7 * 26 * costoDelPaquete
        val d6m = s + formatter.format(dinero6meses)
        binding.dinero6meses1.text = d6m

        val cigarrosLabel1 = totalAhorrados.toString() + " " + getString(R.string.cigarros_ahorrados)
        binding.cigarrosAhorrados1.text = cigarrosLabel1
        // This is the cigarette count over the same 26 weeks. For example, 10 × 7 × 26 = 1820,
        // rounded to an Int.
        val cigarrosAhorrados2 = "" +
                (numberOfCigarettes * daysThatSmoke * 26.0)
                    .roundToInt() + " " + getString(R.string.cigarettes)
        binding.cigarrosLabel.text = cigarrosAhorrados2
        // The default money label is replaced by the weekly wording only when currentdayLast is
        // below 11.
        if (currentdayLast < 11) {
            binding.moneyLabel.text = getString(R.string.money_saved_this_week)
        }
        // Both calls run inside onCreate, so the purchase listener is in place before any button
        // click can launch a purchase flow.
        loadAvailableProducts()
        purchaseListener()
    }

    private fun purchaseListener() {
        billingClientWrapper.setOnPurchaseListener(object : BillingClientWrapper.OnPurchaseListener {
            public override fun onPurchaseSuccess(purchase: Purchase?) {
                // Purchases in any state other than PURCHASED, such as pending ones, are only
                // ignored here and do not navigate.
                if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val jsonPurchases = purchase.products
                    val purchases = purchase.purchaseState.toString()
                    Log.d("FromFinDePrueba", "Purchases $jsonPurchases - $purchases")
                    goToDailyAndFinish()
                }
            }

            public override fun onPurchaseFailure(error: BillingClientWrapper.Error) {
                val debugMessage = error.debugMessage
                Log.d("FromFinDePrueba", "Purchases Failed ---- " + debugMessage)
            }
        })
    }

    private fun loadAvailableProducts() {
        billingClientWrapper.queryProducts(object : BillingClientWrapper.OnQueryProductsListener {
            public override fun onSuccess(products: List<ProductDetails>) {
                // Handle the retrieved list of available products
                for (productDetail in products) {
                    Log.d("QueryProducts", "Products----------------" + productDetail)
                    // Only three product ids are handled, and any other id is only logged. The
                    // lifetime button shows "--" when no one-time offer price exists.
                    if (productDetail.productId == "lifetime_access") {
                        binding.priceButtonLifetime.text = productDetail
                            .oneTimePurchaseOfferDetails?.formattedPrice ?: "--"
                        // The click handler captures this productDetail, so the purchase uses the
                        // details from this query.
                        binding.priceButtonLifetime.setOnClickListener { view ->
                            val queryParams = listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetail)
                                    .build()
                            )
                            billingClientWrapper.purchase(this@FinDePrueba, queryParams)
                        }
                    } else if (productDetail.productId == "subscription7") {
                        // This takes the first offer and its first phase with a non-zero price,
                        // which skips free-trial phases. For example, phases [free, 4.99] label
                        // the button 4.99. The result is null when no paid phase exists.
                        val cardPrice = productDetail.subscriptionOfferDetails?.get(0)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.firstOrNull { it.priceAmountMicros > 0 }
                            ?.formattedPrice
                        binding.priceButton.text = cardPrice
                        val mystring = "Subscription mensual price: " + cardPrice
                        println(mystring)
                        binding.priceButton.setOnClickListener { view ->
                            // To get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                            // for a list of offers that are available to the user
                            val offerToken = productDetail
                                .subscriptionOfferDetails?.get(0)?.offerToken

                            val productDetailsParamsList = listOf(
                                offerToken?.let {
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetail)
                                        .setOfferToken(it)
                                        .build()
                                }
                            )
                            billingClientWrapper.purchase(this@FinDePrueba, productDetailsParamsList)
                        }
                    } else if (productDetail.productId == "subscription4") {
                        // This uses the same price lookup as the subscription7 branch but fills
                        // the three-month button.
                        val cardPrice = productDetail.subscriptionOfferDetails?.get(0)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.firstOrNull { it.priceAmountMicros > 0 }
                            ?.formattedPrice
                        binding.priceButton3months.text = cardPrice
                        val mystring = "Subscription trimestral price: " + cardPrice
                        println(mystring)
                        binding.priceButton3months.setOnClickListener { view ->
                            // To get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                            // for a list of offers that are available to the user
                            val offerToken = productDetail
                                .subscriptionOfferDetails?.get(0)?.offerToken

                            val productDetailsParamsList = listOf(
                                offerToken?.let {
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetail)
                                        .setOfferToken(it)
                                        .build()
                                }
                            )
                            billingClientWrapper.purchase(this@FinDePrueba, productDetailsParamsList)
                        }
                    }
                }
                // The active-purchase check runs only after a successful product query. It does
                // not run when the query fails.
                checkIfPremium()
            }

            public override fun onFailure(error: BillingClientWrapper.Error) {
                // Handle the error
                val itemsOfferArray = arrayOfNulls<String>(3)
                // The label changes are posted to the UI thread because they touch views.
                runOnUiThread {
                    val errorCode = error.responseCode
                    // BILLING_UNAVAILABLE shows the update message, and every other error code
                    // shows the connection message.
                    if (errorCode == BillingResponseCode.BILLING_UNAVAILABLE) {
                        // User needs to update Google Play Services
                        itemsOfferArray[0] = getString(R.string.update)
                        itemsOfferArray[1] = getString(R.string.update)
                        itemsOfferArray[2] = getString(R.string.update)
                    } else {
                        itemsOfferArray[0] = getString(R.string.connect_to_the)
                        itemsOfferArray[1] = getString(R.string.connect_to_the)
                        itemsOfferArray[2] = getString(R.string.connect_to_the)
                    }
                    binding.priceButtonLifetime.text = itemsOfferArray[0]
                    binding.priceButton.text = itemsOfferArray[1]
                    binding.priceButton3months.text = itemsOfferArray[2]
                }
            }
        })
    }

    private fun checkIfPremium() {
        billingClientWrapper.queryActivePurchases(object : BillingClientWrapper.OnQueryActivePurchasesListener {
            @SuppressLint("LongLogTag")
            public override fun onSuccess(activePurchases: List<Purchase>) {
                // Check if user has an active purchase; if so, go to Daily.
                Log.d("Active Purchases:", activePurchases.toString())
                // Any active purchase counts, whatever its product or state, and the list's
                // contents are not inspected.
                if (activePurchases.isNotEmpty()) {
                    goToDailyAndFinish()
                }
            }

            @SuppressLint("LongLogTag")
            public override fun onFailure(error: BillingClientWrapper.Error) {
                // Handle the error.
                Log.d("From FinDePrueba", "CHECK if premium")
                // A failed check is only logged, so the user stays on this screen with the price
                // buttons still usable.
                Log.d("From FinDePrueba", error.responseCode.toString())
            }
        })
    }

    /**
     * This is shared by the purchase listener and checkIfPremium, so it may be reached twice if
     * both report success.
     */
    fun goToDailyAndFinish() {
        val goBackToDaily = Intent(this, Daily::class.java)
        startActivity(goBackToDaily)
        // Clearing the listener before finishing stops this activity from receiving later purchase
        // callbacks once it has closed.
        billingClientWrapper.setOnPurchaseListener(null)
        finish()
    }
}
