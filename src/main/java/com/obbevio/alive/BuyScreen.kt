/*
 * Shows a paywall that estimates how much the user would save by not smoking and offers three Play
 * Billing products. onCreate reads the stored smoking habits from SharedPreferences, computes 1-,
 * 10- and 20-year savings, wires the skip and link controls, then asks the billing wrapper for
 * product details. loadAvailableProducts binds each price and buy button and then calls
 * checkIfPremium. A successful purchase, or an active purchase that already exists, sends the user
 * to Daily when FirstTime is false and to Begin otherwise.
 */
package com.obbevio.alive

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.obbevio.alive.databinding.ActivityBuyScreenBinding
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class BuyScreen : AppCompatActivity() {

    private lateinit var binding: ActivityBuyScreenBinding
    @Inject
    lateinit var billingClientWrapper: BillingClientWrapper

    /**
     * Stays false until onCreate reads the FirstTime preference. When false, the skip controls are
     * hidden and purchase exits lead to Daily instead of Begin.
     */
    var firstTime: Boolean = false
    lateinit var firstTimeShared: SharedPreferences

    /**
     * In this class, only the two skip listeners write this preference, setting Prueba to true
     * before leaving for Begin.
     */
    lateinit var pruebaShared: SharedPreferences
    var prueba: Boolean = false
    lateinit var lifetimeShared: SharedPreferences
    var lifetime: Boolean = false

    /**
     * Equals 365/7, so the weekly spend scales to a full year.
     */
    val weeksInAYear = 52.1428571

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_screen)
        // Every billing call below goes through this instance, which is built with this activity.
        billingClientWrapper = BillingClientWrapper(this)

        binding = ActivityBuyScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //full screen mode activated
        fullScreenCall(this)

        // validate if its the first time using the app
        firstTimeShared = getSharedPreferences("FirstTime",  Context.MODE_PRIVATE)
        // A missing key reads as true, so a fresh install counts as the first time.
        firstTime = firstTimeShared.getBoolean("FirstTime", true)

        //  activate/deactivate skip button, will decide if we send the user to tutorial or start screen.
        if(!firstTime){
            binding.skipStack.visibility = View.GONE
        }

        // Each value reads 0 when its key was never saved.
        val numberOfCigarettesShared = getSharedPreferences("NumberOfCigarettes", Context.MODE_PRIVATE)
        val numberOfCigarettes = numberOfCigarettesShared.getInt("NumberOfCigarettes",  0)

        val costOfCigaretteShared = getSharedPreferences("CostOfPack",  0)
        val costOfPack = costOfCigaretteShared.getFloat("CostOfPack", 0.0f)

        val daysPerWeekShared = getSharedPreferences("daysThatSmoke", Context.MODE_PRIVATE)
        val daysThatSmoke = daysPerWeekShared.getInt("daysThatSmoke", 0)
        val cigarettesPerPackageShared = getSharedPreferences("CigarettesPerPackage", Context.MODE_PRIVATE)
        val cigarettesPerPackage = cigarettesPerPackageShared.getInt("CigarettesPerPackage", 0)

        pruebaShared = getSharedPreferences("Prueba", Context.MODE_PRIVATE)
        prueba = pruebaShared.getBoolean("Prueba", false)

        lifetimeShared = getSharedPreferences("Lifetime", Context.MODE_PRIVATE)
        lifetime = lifetimeShared.getBoolean("Lifetime", false)

        //saves estimation
        val saved1Year = (numberOfCigarettes.toDouble() / cigarettesPerPackage) * daysThatSmoke * weeksInAYear * costOfPack
        // saved1Year is NumberOfCigarettes divided by pack size, times daysThatSmoke, weeksInAYear
        // and pack cost. For example, 10 cigarettes, 20 per pack, 5 days and a cost of 4.0 give
        // 0.5*5*52.14*4 ≈ 521.43. If the pack size reads 0, the Double division yields Infinity or
        // NaN instead of throwing.
        var prevSaved = saved1Year
        var saved10Years = saved1Year
        // Each later year costs 6% more than the one before, so the total is a geometric sum. For
        // example, 521.43 * (1.06^10 − 1) / 0.06 ≈ 6872.84.
        for (i in 1..9) {
            prevSaved *= 1.06
            saved10Years += prevSaved
        }

        // prevSaved must be reset because the 10-year loop left it at the year-10 value. With the
        // same inputs, the 20-year total comes to about 19181.
        prevSaved = saved1Year
        var saved20Years = saved1Year
        for (i in 1..19) {
            prevSaved *= 1.06
            saved20Years += prevSaved
        }

        //sets currency
        val locale = Locale.getDefault()
        // The instance uses the default locale's format. The currency is then forced to that
        // locale's country, and Currency.getInstance throws IllegalArgumentException if the locale
        // has no supported country.
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        format.currency = Currency.getInstance(locale)

        binding.oneYearSaves.text = format.format(saved1Year)
        binding.tenYearsSaves.text = format.format(saved10Years)
        binding.twentyYearsSaves.text = format.format(saved20Years)
        // apply() updates the in-memory preference at once and writes to disk in the background,
        // so Prueba is already true when Begin starts.
        binding.skiplabel.setOnClickListener {
            val editor = pruebaShared.edit()
            editor.putBoolean("Prueba", true)
            editor.apply()
            goToBeginAndFinish()
        }

        // Does the same as the skip label, so tapping either control behaves identically.
        binding.skipImage.setOnClickListener {
            val editor = pruebaShared.edit()
            editor.putBoolean("Prueba", true)
            editor.apply()
            goToBeginAndFinish()
        }

        // This opens the page in whatever app handles ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no such app exists.
        binding.termsButton.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://quitapp.example/terminos-y-condiciones/"))
            startActivity(browserIntent)
        }

        binding.privacyButton.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://quitapp.example/politica-de-privacidad/"))
            startActivity(browserIntent)
        }

        // The purchase listener is registered within onCreate, before any buy button tap can be
        // handled.
        loadAvailableProducts()
        purchaseListener()

    }

    private fun purchaseListener() {
        // Configura el listener de compras
        billingClientWrapper.setOnPurchaseListener(object :
            BillingClientWrapper.OnPurchaseListener {
            override fun onPurchaseSuccess(purchase: Purchase?) {
                // Only a non-null purchase in the PURCHASED state navigates away; any other state
                // leaves the screen as it is.
                if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Compra exitosa
                    val purchaseDetails = purchase.products
                    val purchaseState = purchase.purchaseState
                    Log.d("FromBuyScreen", "Purchases $purchaseDetails - $purchaseState")
                    if (!firstTime) {
                        goToDailyAndFinish()
                    } else {
                        goToBeginAndFinish()
                        Log.d("FromBuyScreen", "From purchaseListener from BuyScreen goToBeginAndFinish() ")
                    }
                }
            }

            // Failures are only logged, and the paywall stays open so the user can retry.
            override fun onPurchaseFailure(error: BillingClientWrapper.Error) {

                // Error en la compra
                Log.d("FromBuyScreen","Purchases Failed ---- "+error.debugMessage)
            }
        })
    }
    private fun loadAvailableProducts() {
        billingClientWrapper.queryProducts(object :
            BillingClientWrapper.OnQueryProductsListener {
            override fun onSuccess(products: List<ProductDetails>) {
                    // Products are matched by id. Any other id is logged and otherwise ignored.
                    products.forEach {
                        Log.d("QueryProducts","Products----------------"+it)
                        if (it.productId=="lifetime_access"){
                            // If the product has no one-time offer details, the label shows "--".
                            binding.priceLifeTime.text = it.oneTimePurchaseOfferDetails?.formattedPrice ?:"--"

                            // Naming the click parameter _ keeps it bound to this ProductDetails
                            // instead of the clicked View.
                            binding.lifeTimeButton.setOnClickListener { _ ->
                                val productParamsList = listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(it)
                                        .build()
                                )
                                billingClientWrapper.purchase(this@BuyScreen, productParamsList)
                            }
                        }else if (it.productId == "subscription5"){
                            // Takes the first offer and, within it, the first pricing phase with a
                            // positive price, skipping zero-cost phases. If nothing matches, price
                            // is null and the label is set to empty text.
                            val price = it.subscriptionOfferDetails
                                ?.get(0)
                                ?.pricingPhases
                                ?.pricingPhaseList
                                ?.firstOrNull { it.priceAmountMicros > 0 } // Selecciona el precio apropiado
                                ?.formattedPrice

                            binding.priceLabel.text = price

                            println("Subscription mensual price: $price")

                            binding.startButton.setOnClickListener { _ ->
                                val offerDetails = it.subscriptionOfferDetails
                                // Offer index 0 is the same offer whose price was shown on the
                                // label.
                                val selectedOffer = offerDetails?.get(0) // Selecciona la oferta apropiada
                                val offerToken = selectedOffer?.offerToken

                                // Construyo los parámetros del producto
                                val productDetailsParams =
                                    if (offerDetails != null && selectedOffer != null && offerToken != null) {
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(it)
                                            .setOfferToken(offerToken) // Selecciono el token de oferta
                                            .build()
                                    } else {
                                        // Maneja el caso donde faltan detalles de oferta o token
                                        null
                                    }

                                val productParamsList = listOf(productDetailsParams)

                                // Llama a la función de compra
                                billingClientWrapper.purchase(this@BuyScreen, productParamsList)
                            }
                        }else if (it.productId == "subscription3"){
                            // Uses the same offer and phase selection as subscription5, but fills
                            // priceLabel3months instead.
                            val price = it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
                                ?.firstOrNull { it.priceAmountMicros > 0 } // Selecciona el precio apropiado
                                ?.formattedPrice

                            binding.priceLabel3months.text = price

                            println("Subscription trimestral price: $price")

                            // Uses the same purchase flow as startButton, applied to the
                            // subscription3 product.
                            binding.startButtona.setOnClickListener { _ ->
                                val offerDetails = it.subscriptionOfferDetails
                                val selectedOffer = offerDetails?.get(0) // Selecciona la oferta apropiada
                                val offerToken = selectedOffer?.offerToken

                                // Construyo los parámetros del producto
                                val productDetailsParams =
                                    if (offerDetails != null && selectedOffer != null && offerToken != null) {
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(it)
                                            .setOfferToken(offerToken) // Selecciono el token de oferta
                                            .build()
                                    } else {
                                        // Maneja el caso donde faltan detalles de oferta o token
                                        null
                                    }

                                val productParamsList = listOf(productDetailsParams)

                                // Llama a la función de compra
                                billingClientWrapper.purchase(this@BuyScreen, productParamsList)
                            }
                        }
                    }
                // Runs after every product has been bound, so a user who already owns a purchase
                // is sent on without seeing the offers.
                checkIfPremium()

            }

            override fun onFailure(error: BillingClientWrapper.Error) {

                // View updates are posted to the UI thread. Response code 3 sets all three price
                // labels to the update string, and any other code sets them to the connect string.
                runOnUiThread {
                    when (error.responseCode) {
                        3 -> {
                            binding.priceLabel.text = getString(R.string.update)
                            binding.priceLifeTime.text = getString(R.string.update)
                            binding.priceLabel3months.text = getString(R.string.update)

                        }

                        else -> {
                            binding.priceLabel.text = getString(R.string.connect_to_the)
                            binding.priceLifeTime.text = getString(R.string.connect_to_the)
                            binding.priceLabel3months.text = getString(R.string.connect_to_the)

                        }
                    }
                }
            }
        })
    }

    /**
     * Any active purchase, of whatever product, counts as premium and leaves this screen. The same
     * FirstTime rule as the purchase listener decides where the user goes.
     */
    private fun checkIfPremium(){
        billingClientWrapper.queryActivePurchases(object :
            BillingClientWrapper.OnQueryActivePurchasesListener {
            override fun onSuccess(activePurchases: List<Purchase>) {
                Log.d("Active Purchases:", activePurchases.toString())
                // Proceder con el desbloqueo de contenido premium si existen compras activas
                if (activePurchases.isNotEmpty()) {
                    // Usuario tiene acceso a contenido premium
                    if (!firstTime) {
                        goToDailyAndFinish()
                    } else goToBeginAndFinish()
                }
            }

            // Errors are only logged, so the paywall stays in place.
            override fun onFailure(error: BillingClientWrapper.Error) {
                // Manejar el error al consultar las compras activas
                Log.d("From BuyScreen","CHECK if premium")
                Log.d("From BuyScreen",error.responseCode.toString())
            }
        })
    }

    /**
     * This is the shared exit for the skip controls and for purchases made while FirstTime is
     * true. It starts Begin, passes null to the wrapper's purchase listener, and then finishes
     * this activity.
     */
    fun goToBeginAndFinish(){
        Log.d("From BuyScreen","Go to begin and finish")
        val intent = Intent(this, Begin::class.java)
        startActivity(intent)
        billingClientWrapper.setOnPurchaseListener(null)
        finish()
    }

    /**
     * This is the exit used when FirstTime is false. It follows the same order as
     * goToBeginAndFinish, but the target is Daily.
     */
    fun goToDailyAndFinish(){
        val intent = Intent(this, Daily::class.java)
        startActivity(intent)
        billingClientWrapper.setOnPurchaseListener(null)
        finish()
    }

}
