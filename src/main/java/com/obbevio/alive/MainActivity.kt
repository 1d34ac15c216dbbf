/*
 * Acts as the entry screen. It reads saved progress flags from several preference files, starts
 * timed reveals of two labels, and then forwards to one next screen. A finished flag is checked
 * first, a zero hour count sends the user to the welcome flow, and otherwise a billing query
 * chooses between the daily, end-of-trial and purchase screens. Each forward calls finish(), so
 * this screen leaves the back stack. If the billing query fails, the screen stays open and shows
 * messages in place of the spinner.
 */
package com.obbevio.alive

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.obbevio.alive.databinding.ActivityMainBinding
import javax.inject.Inject

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var billingClientWrapper: BillingClientWrapper

    /**
     * These are loaded from preferences in onCreate before any routing, so checkIfPremium's
     * callback sees them already set.
     */
    var prueba: Boolean = false
    var lifetime: Boolean = false
    var currentdayLast: Int = 0
    lateinit var lifetimeShared: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        billingClientWrapper = BillingClientWrapper(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullScreenCall(this)

        // Each value lives in its own preference file, named like its key. Missing values default
        // to 0 or false, so a fresh install has hours 0 and goes to Welcome.
        val sharedPreferences = getSharedPreferences("horas", Context.MODE_PRIVATE)
        val hours = sharedPreferences.getInt("horas", 0)

        val sharedPreferencesFinished = getSharedPreferences("Finished", Context.MODE_PRIVATE)
        val finished = sharedPreferencesFinished.getBoolean("Finished", false)

        prueba = getSharedPreferences("Prueba", Context.MODE_PRIVATE).getBoolean("Prueba", false)

        val sharedPreferencesFirstTime = getSharedPreferences("FirstTime", Context.MODE_PRIVATE)
        sharedPreferencesFirstTime.getBoolean("FirstTime",true)

        lifetimeShared = getSharedPreferences("Lifetime", Context.MODE_PRIVATE)
        lifetime = lifetimeShared.getBoolean("Lifetime",false)

        currentdayLast = getSharedPreferences("CurrentdayLast", Context.MODE_PRIVATE).getInt("CurrentdayLast", 0)
        Log.d("Lifetime is", lifetime.toString())
        Log.d("Current day last is", currentdayLast.toString())
        Log.d("Prueba is", prueba.toString())


        // All three delays count from onCreate: the welcome label appears at 0.5 s, the second
        // label at 3 s, and that label hides at 7 s, so it is visible for 4 s.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.welcomeLabel.visibility = View.VISIBLE
        }, 500)

        Handler(Looper.getMainLooper()).postDelayed({
            binding.textsLabel.visibility = View.VISIBLE
        }, 3000)

        Handler(Looper.getMainLooper()).postDelayed({
            binding.textsLabel.visibility = View.GONE
        }, 7000)

        // The finished flag is checked before hours, so a user with finished true and hours 0
        // still goes to Finished.
        if (finished) {
            Log.d("-> Sent to", "finished")
            val finishedIntent = Intent(this, Finished::class.java)
            startActivity(finishedIntent)
            finish()
        } else {
            when {
                hours == 0 -> {
                    Log.d("-> Sent to", "Welcome First time")
                    val welcomeIntent = Intent(this, Welcome::class.java)
                    startActivity(welcomeIntent)
                    finish()
                }
                else -> {
                    checkIfPremium()
                }
            }
        }
    }

    /**
     * Routing waits on the asynchronous billing result; nothing navigates until one of the two
     * callbacks runs.
     */
    private fun checkIfPremium() {
        billingClientWrapper.queryActivePurchases(object : BillingClientWrapper.OnQueryActivePurchasesListener {
            override fun onSuccess(activePurchases: List<Purchase>) {
                // Only the count is logged; purchase data carries purchase tokens
                Log.d("Active Purchases:", activePurchases.size.toString())
                // Branches are tried top to bottom, so an active purchase wins over the trial
                // state. For example, prueba true with currentdayLast 9 goes to FinDePrueba and
                // with 8 goes to Daily, while prueba false with no purchase goes to BuyScreen.
                when {
                    activePurchases.isNotEmpty() -> {
                        Log.d("-> Sent to", "Daily, is Premium")
                        goToDailyAndFinish()
                    }
                    prueba && currentdayLast >= 9 -> {
                        Log.d("-> Sent to", "Fin de prueba")
                        goToFinDePruebaAndFinish()
                    }
                    prueba && currentdayLast < 9 -> {
                        Log.d("-> Sent to", "Daily en prueba para subs directas")
                        goToDailyAndFinish()
                    }

                    else -> {
                        Log.d("-> Sent to", "Buy screen.")
                        goToBuyScreenAndFinish()
                    }
                }
            }

            // On failure the activity does not finish; it hides the progress bar and leaves the
            // user here with message text.
            override fun onFailure(error: BillingClientWrapper.Error) {
                Log.d("From MainScreen", "CHECK if premium!")
                Log.d("From MainScreen", error.responseCode.toString())
                // View changes are posted to the main thread because this code does not fix the
                // thread the wrapper calls back on.
                runOnUiThread {
                    binding.progressBar2.visibility = View.GONE
                    binding.welcomeLabel.visibility = View.VISIBLE
                    // Both branches use the same two strings, swapped between the title and body
                    // labels depending on whether billing itself is unavailable.
                    if (error.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                        binding.welcomeLabel.text = getString(R.string.update)
                        binding.textsLabel.text = getString(R.string.connect_to_the1)
                    } else {
                        binding.welcomeLabel.text = getString(R.string.connect_to_the1)
                        binding.textsLabel.text = getString(R.string.update)

                    }
                }
            }
        })
    }
    /**
     * Each goTo method starts its target and then finishes this activity, so Back does not return
     * to the routing screen.
     */
    fun goToDailyAndFinish() {
        val dailyIntent = Intent(this, Daily::class.java)
        startActivity(dailyIntent)
        finish()
    }
    fun goToBuyScreenAndFinish() {
        val newUserIntent = Intent(this, BuyScreen::class.java)
        startActivity(newUserIntent)
        finish()
    }
    fun goToFinDePruebaAndFinish() {
        val newUserIntent = Intent(this, FinDePrueba::class.java)
        startActivity(newUserIntent)
        finish()
    }
    /**
     * Runs one ping in a shell process and blocks the calling thread until it exits. Exit code 0
     * counts as connected, and any exception yields false.
     */
    fun internetIsConnected(): Boolean {
        return try {
            val command = "ping -c 1 google.com"
            Runtime.getRuntime().exec(command).waitFor() == 0
        } catch (e: Exception) {
            false
        }
    }

}
