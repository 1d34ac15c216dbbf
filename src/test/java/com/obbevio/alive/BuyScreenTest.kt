/*
 * Exercises BuyScreen from stored habits: the savings projections and prices it displays, and buy
 * buttons whose flows end unpaid. It also covers the skip label starting a trial and the terms and
 * privacy links. When a subscription is already owned, the screen moves straight on, to Begin on
 * the first run and to Daily once FirstTime is false.
 */
package com.obbevio.alive

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.TestStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BuyScreenTest : AppTest() {
    /**
     * Reads a view's text as a String; the !! fails the test if the ID is absent from the layout.
     */
    private fun BuyScreen.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun showsSavingsAndPricesAndEveryBuyButtonEndsUnpaid() {
        storeHabits()
        val buy = launch(BuyScreen::class.java)
        // 20 a day from packs of 20 at 5.0, every day: 1825 a year, then 6% more each year.
        assertEquals("$1,825.00", buy.text(R.id.oneYearSaves))
        // Ten years sum 1825 × 1.06^k for k = 0..9, that is 1825 × 13.1808 ≈ 24,054.95; twenty
        // years run the same sum to k = 19.
        assertEquals("$24,054.95", buy.text(R.id.tenYearsSaves))
        assertEquals("$67,133.70", buy.text(R.id.twentyYearsSaves))
        assertEquals("$29.99", buy.text(R.id.priceLifeTime))
        assertEquals("$4.99", buy.text(R.id.priceLabel))
        assertEquals("$9.99", buy.text(R.id.priceLabel3months))
        // Each of the three buttons is tapped once, and each must leave one "Purchases Failed" log
        // line under FromBuyScreen.
        assertEquals(3, unpaidEnds(buy, "FromBuyScreen", R.id.lifeTimeButton, R.id.startButton, R.id.startButtona))
        // With no purchase completed, nothing is started and Lifetime stays false.
        assertNull(started(buy))
        assertEquals(false, stored("Lifetime"))
    }

    @Test
    fun skipStartsTheTrialAndOpensBegin() {
        storeHabits()
        val buy = launch(BuyScreen::class.java)
        buy.findViewById<View>(R.id.skiplabel)!!.performClick()
        // Skipping stores Prueba as true before Begin opens.
        assertEquals(true, stored("Prueba"))
        assertEquals(Begin::class.java.name, started(buy))
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        storeHabits()
        val buy = launch(BuyScreen::class.java)
        buy.findViewById<View>(R.id.termsButton)!!.performClick()
        val terms = shadowOf(buy).nextStartedActivity
        // Both links leave as ACTION_VIEW intents carrying their page address as data.
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://quitapp.example/terminos-y-condiciones/", terms.dataString)
        buy.findViewById<View>(R.id.privacyButton)!!.performClick()
        assertEquals("https://quitapp.example/politica-de-privacidad/", shadowOf(buy).nextStartedActivity.dataString)
    }

    @Test
    fun anActivePurchaseMovesOnToBeginFirstAndToDailyLater() {
        storeHabits()
        TestStore.own("subscription5", ProductType.SUBS)
        assertEquals(Begin::class.java.name, started(launch(BuyScreen::class.java)))
        // Once FirstTime is false, the same owned subscription leads to Daily instead, with the
        // skip stack hidden.
        store("FirstTime", false)
        val later = launch(BuyScreen::class.java)
        assertEquals(View.GONE, later.findViewById<View>(R.id.skipStack)!!.visibility)
        assertEquals(Daily::class.java.name, started(later))
    }
}
