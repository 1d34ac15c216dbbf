/*
 * Builds the settings screen: it restores flags from several single-key SharedPreferences files,
 * shows the notification switch, lifetime-upgrade area, subscription and support links, and a
 * finish-program button. Turning the switch on asks for notification permission on Android 13 and
 * later before recording the flag, and turning it off asks for confirmation before clearing it and
 * cancelling the receivers' PendingIntents. Users without the lifetime flag get a
 * BillingClientWrapper: the product query fills in the price and buy action, then checks active
 * purchases, while a purchase listener updates the same two view stacks. Finishing the program
 * writes the Finished flag and the last stored smoked-hours entry, then opens Finished.
 */
package com.obbevio.alive.ui.fragments

import android.Manifest
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.obbevio.alive.BillingClientWrapper
import com.obbevio.alive.Finished
import com.obbevio.alive.NotificationReceiver
import com.obbevio.alive.NotificationReceiver2
import com.obbevio.alive.R
import com.obbevio.alive.databinding.FragmentSettingsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    /**
     * Each SharedPreferences field here opens a file holding one key of the same name, and the var
     * after it keeps the value last read from or written to that key.
     */
    lateinit var FirstTimeShared: SharedPreferences
    var firstTime = false
    lateinit var lifetimeShared: SharedPreferences
    var lifetime = false
    lateinit var FinishedShared: SharedPreferences
    var finished = false
    lateinit var FinishingPointShared: SharedPreferences
    var finishingPoint:Long = 0
    lateinit var smokedHoursListShared: SharedPreferences
    /**
     * Holds the Gson-decoded JSON array of Longs from smokedHoursList; it stays null until the
     * finish dialog parses it.
     */
    var smokedHoursList : ArrayList<Long> ?= null
    lateinit var notificationsShared: SharedPreferences
    var notifications = false
    /**
     * Set only on the non-lifetime path, where it is passed to the billing wrapper.
     */
    lateinit var thisContext: Context

    /**
     * onCreateView assigns a new wrapper here on the non-lifetime path before any billing call,
     * and the lifetime path makes no billing calls.
     */
    @Inject
    lateinit var billingClientWrapper: BillingClientWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        // Shareds preference setup:
        lifetimeShared = context?.getSharedPreferences("Lifetime", Context.MODE_PRIVATE)!!
        lifetime = lifetimeShared.getBoolean("Lifetime", false)
        FirstTimeShared = context?.getSharedPreferences("FirstTime", Context.MODE_PRIVATE)!!
        firstTime = FirstTimeShared.getBoolean("FirstTime", true)
        FinishedShared = context?.getSharedPreferences("Finished", Context.MODE_PRIVATE)!!
        finished = FinishedShared.getBoolean("Finished", false)
        FinishingPointShared = context?.getSharedPreferences("FinishingPoint", Context.MODE_PRIVATE)!!
        finishingPoint = FinishingPointShared.getLong("FinishingPoint", 0)
        smokedHoursListShared = context?.getSharedPreferences("smokedHoursList", Context.MODE_PRIVATE)!!
            smokedHoursListShared.getString("smokedHoursList", "").toString()

        // The launcher has to be registered while the fragment is being created, before it is
        // started, so it is set up here rather than inside the switch listener that launches it.
        val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ){ isGranted: Boolean ->
            if (isGranted) {
                // A granted permission only leads to the flag being stored as true.
                dailyNotifications()
            } else {
                // The user refuses to grant permission. notifications is cleared before the switch,
                // so unchecking it opens no cancel dialog.
                notifications = false
                binding.optionSwitch.isChecked = false
                notificationsShared = context?.getSharedPreferences("Notifications", Context.MODE_PRIVATE)!!
                val editor = notificationsShared.edit()
                editor.putBoolean("Notifications", notifications)
                editor.apply()
                Log.d("Notifications", notifications.toString())
            }

        }

        // Lifetime users see the checked stack and never touch billing. Everyone else sees the
        // upgrade stack until a purchase check or listener says otherwise.
        if (lifetime){
            binding.stackUpgrade.visibility = View.GONE
        }else{
            binding.stackLifeTimeChecked.visibility = View.GONE
            thisContext = requireContext()
            billingClientWrapper = BillingClientWrapper(thisContext)
                loadAvailableProducts()
                purchaseListener()
        }
        // notifications buttom
        notificationsShared = context?.getSharedPreferences("Notifications", Context.MODE_PRIVATE)!!
        // Defaults to false when the key has never been written.
        notifications = notificationsShared.getBoolean("Notifications", false)
        Log.d("Notifications", notifications.toString())
        if (notifications){
            // The checked state is restored before the listener is attached below, so the restore
            // itself requests no permission and opens no dialog; jumpDrawablesToCurrentState skips
            // the toggle animation.
            binding.optionSwitch.isChecked = true
            binding.optionSwitch.jumpDrawablesToCurrentState()
            Log.d("Notifications", notifications.toString())
        }else{
            binding.optionSwitch.isChecked = false
            binding.optionSwitch.jumpDrawablesToCurrentState()
        }

        // Program buttons:
        if (firstTime || finished) {
            // Hidden while firstTime is still true or once the program has already been finished.
            binding.finish.visibility = View.GONE
        }
        // Checking the switch asks for permission on API 33 and later and otherwise stores the
        // flag directly. Unchecking opens the confirmation only while notifications is true, so an
        // uncheck made after a denied permission does nothing.
        binding.optionSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    dailyNotifications()
                }
            } else if (notifications) {
                cancelNotifications()
            }
        }


        binding.manageSubscription.setOnClickListener {
            // Necesitamos este try catch para navegar el link en el navegador:
            try {
                // Opens the Play Store subscriptions page with a plain VIEW intent. The catch only
                // logs when nothing can handle it.
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            }catch (e: ActivityNotFoundException){
                Log.d("Cant open the browser", "")
                e.printStackTrace()
            }
        }
        binding.soporte.setOnClickListener {
            // The target URI is read from a string resource, so a translation can change where
            // this link goes.
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(getString(R.string.soporte_traducido))
                )
            )
        }

        binding.finish.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.warning)
            builder.setMessage(R.string.finish_message)
            // The program is ended from the negative button, and the positive button is the
            // do-nothing cancel that just closes the dialog.
            builder.setNegativeButton(R.string.end_program){_, _ ->
                finished = true
                val editor = FinishedShared.edit()
                editor.putBoolean("Finished", finished)
                editor.apply()

                val gson = Gson()
                smokedHoursListShared = context?.getSharedPreferences("smokedHoursList", Context.MODE_PRIVATE)!!
                val jsonOutput: String? = smokedHoursListShared.getString("smokedHoursList", "")
                val type = object : TypeToken<ArrayList<Long>>() {}.type
                // The stored JSON is decoded to ArrayList<Long> through a TypeToken so that Gson
                // keeps the element type. finishingPoint takes the last element, so a stored
                // "[100,250,400]" saves 400.
                smokedHoursList = gson.fromJson(jsonOutput, type)
                finishingPoint= smokedHoursList!!.last()

                val editorFinishingPoint = FinishingPointShared.edit()
                editorFinishingPoint.putLong("FinishingPoint", finishingPoint)
                editorFinishingPoint.apply()

                Log.d("Go to", "Finished")
                // Finished is started from the host activity as context, and nothing happens if
                // the fragment is already detached.
                activity?.apply {
                    startActivity(
                        Intent(this, Finished::class.java)
                    )
                }
            }
            builder.setPositiveButton(R.string.cancel){_, _ ->
            }.show()
        }

        return root
    }

    /**
     * Only sets and persists the flag; it builds no PendingIntent itself.
     */
    private fun dailyNotifications(){
        Log.d("Notifications", "Active")
        notifications = true
        notificationsShared = context?.getSharedPreferences("Notifications", Context.MODE_PRIVATE)!!
        val editor = notificationsShared.edit()
        editor.putBoolean("Notifications", notifications)
        editor.apply()
        Log.d("Notifications", notifications.toString())
    }

    /**
     * Asks before turning notifications off. Keeping them re-checks the switch, which fires the
     * switch listener again, so the enable path (permission request or dailyNotifications) runs
     * once more and stores true.
     */
    private fun cancelNotifications(){
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.advertencia)
        builder.setMessage(getString(R.string.you_will_lose_your_info))
        builder.setPositiveButton(R.string.cancel){_,_ ->
            binding.optionSwitch.isChecked = true
            binding.optionSwitch.jumpDrawablesToCurrentState()
            Log.d("Notifications", notifications.toString())
        }.setNegativeButton(R.string.understand){_, _ ->
            notifications = false
            notificationsShared = context?.getSharedPreferences("Notifications", Context.MODE_PRIVATE)!!
            val editor = notificationsShared.edit()
            editor.putBoolean("Notifications", notifications)
            editor.apply()
            Log.d("Notifications", notifications.toString())
            // Cancel all notifications.
            val intent = Intent(context, NotificationReceiver::class.java)
            // FLAG_CANCEL_CURRENT cancels any existing PendingIntent that matches the same
            // receiver component and request code before returning a new one. The codes used are 0
            // and 1 for NotificationReceiver and 3 to 14 for NotificationReceiver2, and they must
            // stay in step with wherever those PendingIntents are created, or the matching ones
            // are not cancelled.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val intent2 = Intent(context, NotificationReceiver2::class.java)
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PendingIntent.getBroadcast(context, 3, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 4, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 5, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 6, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 7, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 8, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 9, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 10, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 11, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 12, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 13, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PendingIntent.getBroadcast(context, 14, intent2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        }.show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding. The _binding check in the product callback depends on this
        // null.
        _binding = null
    }

    /**
     * Registers the callback that the wrapper uses for purchase results, including those started
     * by the buy button set in loadAvailableProducts.
     */
    private fun purchaseListener() {

        val purchaseListener = object : BillingClientWrapper.OnPurchaseListener {
            override fun onPurchaseSuccess(purchase: Purchase?) {
                // A null purchase or any state other than PURCHASED is ignored, and the views stay
                // as they were.
                if (purchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Do something when the purchase works.
                    var products = purchase.products
                    var purchaseState = purchase.purchaseState
                    Log.d("FromSettings", "Purchases $products - $purchaseState")

                    purchase.products.forEach{ product ->
                        if(product.contains("lifetime_access")){
                            Log.d("-> LifeTime", "active!")
                            // View changes go through runOnUiThread so they run on the main thread
                            // whichever thread delivers the result, and they are skipped when the
                            // fragment has no activity.
                            activity?.runOnUiThread {
                                binding.stackUpgrade.visibility = View.GONE
                                binding.stackLifeTimeChecked.visibility = View.VISIBLE
                            }

                        }else{
                            activity?.runOnUiThread {
                                binding.stackUpgrade.visibility = View.VISIBLE
                                binding.stackLifeTimeChecked.visibility = View.GONE
                            }
                        }

                    }
                }
            }

            // A failed purchase only logs, so the upgrade stack stays visible.
            override fun onPurchaseFailure(error: BillingClientWrapper.Error) {
                Log.d("FromSettings", "Purchases Failed ---- ${error.debugMessage}")
            }
        }
        billingClientWrapper.setOnPurchaseListener(purchaseListener)
    }

    /**
     * Looks up the lifetime_access product for its price and buy action, then chains into
     * checkIfPremium. When the query fails, the buy button text shows the failure instead.
     */
    private fun loadAvailableProducts() {

        // Query lifetime product:
        billingClientWrapper.queryProducts(object : BillingClientWrapper.OnQueryProductsListener {
            override fun onSuccess(products: List<ProductDetails>) {
                // The page's view may be gone by the time the store answers, e.g. when a recreated
                // Mas replaces the tab that it restored; then there is nothing to show.
                if (_binding == null) return
                // Do something when the data is successfully loaded
                products.forEach {
                    Log.d("QueryProducts", "Products----------------${it}")
                    if(it.productId == "lifetime_access"){
                        val lifetimeProduct = it
                        // Falls back to "--" when the product has no one-time offer or no
                        // formatted price.
                        binding.comprarLifeTime.text = it.oneTimePurchaseOfferDetails?.formattedPrice?:"--"

                        binding.comprarLifeTime.setOnClickListener {

                            val prodctDetailsParamsList = listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(lifetimeProduct)
                                    .build()
                            )
                            // Starts the store purchase flow for the single captured product, and
                            // the outcome reaches the purchase listener registered earlier.
                            billingClientWrapper.purchase(requireActivity(), prodctDetailsParamsList)
                        }
                    }
                }
                // Check the current purchases
                checkIfPremium()
            }

            override fun onFailure(error: BillingClientWrapper.Error) {
                // Do something when the data fails to load
               activity?.runOnUiThread {
                    // Response code 3 shows the update string, and any other code shows the
                    // connect string.
                    if (error.responseCode == 3) {
                        binding.comprarLifeTime.text = getString(R.string.update)
                    }else{
                        binding.comprarLifeTime.text = getString(R.string.connect_to_the)
                    }

               }
            }

        })

    }

    /**
     * Queries the purchases the store reports as active and switches the stacks for each one. An
     * empty list changes nothing, which leaves the upgrade stack shown.
     */
    private fun checkIfPremium() {

        billingClientWrapper.queryActivePurchases(object : BillingClientWrapper.OnQueryActivePurchasesListener {

            override fun onSuccess(activePurchases: List<Purchase>) {
                // Do something when the data is successfully loaded
                Log.d("Active Purchases:", "$activePurchases")
                activePurchases.forEach {
                    Log.d("-> checkIfLifeTime", "...")
                    // Each purchase sets both stacks, so with several purchases the last one in
                    // the list decides the final state.
                    if(it.products.contains("lifetime_access")){
                        Log.d("-> LifeTime", "active!")
                        activity?.runOnUiThread {
                            binding.stackUpgrade.visibility = View.GONE
                            binding.stackLifeTimeChecked.visibility = View.VISIBLE
                        }

                        }else{
                            Log.d("-> LifeTime", "NOT active!")
                            activity?.runOnUiThread {
                                binding.stackUpgrade.visibility = View.VISIBLE
                                binding.stackLifeTimeChecked.visibility = View.GONE
                            }
                        }

                }

            }

            // Only logs, so the views stay as onCreateView set them.
            override fun onFailure(error: BillingClientWrapper.Error) {
                Log.d("From Settings", "CHECK if premium")
                Log.d("From Settings", "${error.responseCode}")
            }


        })
    }

}
