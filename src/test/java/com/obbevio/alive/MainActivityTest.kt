/*
 * Checks which activity MainActivity opens for each stored state and store answer. route launches
 * a new MainActivity and returns the class name of the activity it started, or null. Finished wins
 * over a paid product, which wins over the trial day; an unpaid user past the trial gets
 * BuyScreen, and with nothing stored the app opens Welcome.
 */
package com.obbevio.alive

import android.widget.TextView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.TestStore
import org.junit.Assert.assertEquals
import org.junit.Test

class MainActivityTest : AppTest() {
    private fun route(): String? = started(launch(MainActivity::class.java))

    @Test
    fun firstLaunchOpensWelcome() {
        assertEquals(Welcome::class.java.name, route())
    }

    @Test
    fun finishedPlanOpensFinishedBeforeAnything() {
        storeHabits()
        store("Finished", true)
        // The lifetime product is owned too, so Finished comes before a paid route.
        TestStore.own("lifetime_access", ProductType.INAPP)
        assertEquals(Finished::class.java.name, route())
    }

    @Test
    fun unpaidWithoutTrialOpensBuyScreen() {
        storeHabits()
        assertEquals(BuyScreen::class.java.name, route())
    }

    @Test
    fun paidOpensDailyWhateverTheTrial() {
        storeHabits()
        store("Prueba", true)
        // Day 12 is past the trial's end, yet the subscription still leads to Daily.
        store("CurrentdayLast", 12)
        TestStore.own("subscription5", ProductType.SUBS)
        assertEquals(Daily::class.java.name, route())
    }

    @Test
    fun trialRunsThroughDayEightAndEndsOnDayNine() {
        storeHabits()
        store("Prueba", true)
        store("CurrentdayLast", 8)
        assertEquals(Daily::class.java.name, route())
        // Each route() launches a new MainActivity, which reads the day stored just before it.
        store("CurrentdayLast", 9)
        assertEquals(FinDePrueba::class.java.name, route())
    }

    @Test
    fun storeErrorsShowUpdateOrConnectTexts() {
        storeHabits()
        TestStore.answer(BillingResponseCode.BILLING_UNAVAILABLE)
        var main = launch(MainActivity::class.java)
        // On a store error nothing starts; the two labels carry the update and connect texts, and
        // the order swaps between BILLING_UNAVAILABLE and SERVICE_UNAVAILABLE.
        assertEquals(null, started(main))
        assertEquals(main.getString(R.string.update), main.findViewById<TextView>(R.id.welcomeLabel)!!.text)
        assertEquals(main.getString(R.string.connect_to_the1), main.findViewById<TextView>(R.id.textsLabel)!!.text)

        TestStore.answer(BillingResponseCode.SERVICE_UNAVAILABLE)
        main = launch(MainActivity::class.java)
        assertEquals(main.getString(R.string.connect_to_the1), main.findViewById<TextView>(R.id.welcomeLabel)!!.text)
        assertEquals(main.getString(R.string.update), main.findViewById<TextView>(R.id.textsLabel)!!.text)
    }
}
