/*
 * Checks FinDePrueba after a trial, from stored habits with Prueba set and 100 cigarettes saved.
 * The screen shows money and cigarette figures and its own prices, and its three price buttons end
 * their purchase flows unpaid. An owned subscription sends it straight to Daily.
 */
package com.obbevio.alive

import android.widget.TextView
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.TestStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FinDePruebaTest : AppTest() {
    private fun FinDePrueba.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun trialEnded() {
        storeHabits()
        store("Prueba", true)
        store("CurrentdayLast", 9)
        store("TotalAhorrados", 100)
    }

    @Test
    fun showsTheTrialSavingsAndPricesAndBuyButtonsEndUnpaid() {
        trialEnded()
        val end = launch(FinDePrueba::class.java)
        // 100 cigarettes saved from packs of 20 at 5.0; a 6-month (26-week) projection of 7 packs a week.
        assertEquals("$25", end.text(R.id.dinero2))
        assertEquals("$910", end.text(R.id.dinero6meses1))
        assertEquals("100 " + end.getString(R.string.cigarros_ahorrados), end.text(R.id.cigarrosAhorrados1))
        // 3640 is 26 weeks × 7 packs × 20 cigarettes.
        assertEquals("3640 " + end.getString(R.string.cigarettes), end.text(R.id.cigarrosLabel))
        assertEquals(end.getString(R.string.money_saved_this_week), end.text(R.id.moneyLabel))
        assertEquals("$29.99", end.text(R.id.priceButtonLifetime))
        // These prices differ from BuyScreen's $4.99 and $9.99.
        assertEquals("$5.99", end.text(R.id.priceButton))
        assertEquals("$11.99", end.text(R.id.priceButton3months))
        assertEquals(3, unpaidEnds(end, "FromFinDePrueba", R.id.priceButtonLifetime, R.id.priceButton, R.id.priceButton3months))
        assertNull(started(end))
    }

    @Test
    fun anActivePurchaseOpensDaily() {
        trialEnded()
        TestStore.own("subscription7", ProductType.SUBS)
        assertEquals(Daily::class.java.name, started(launch(FinDePrueba::class.java)))
    }
}
