/*
 * Sets the first and last hour spinners of the Hours screen, then saves and checks both the span
 * stored under horas and that BuyScreen opens next.
 */
package com.obbevio.alive

import android.view.View
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class HoursTest : AppTest() {
    /**
     * Each idle lets the spinner's selection listener run before the next change and before save
     * is read.
     */
    private fun select(hours: Hours, first: Int, last: Int) {
        hours.findViewById<Spinner>(R.id.First)!!.setSelection(first)
        idle()
        hours.findViewById<Spinner>(R.id.Last)!!.setSelection(last)
        idle()
    }

    private fun save(hours: Hours): Any? {
        hours.findViewById<Button>(R.id.save)!!.performClick()
        assertEquals(BuyScreen::class.java.name, started(hours))
        return stored("horas")
    }

    @Test
    fun allDayStoresSixteenHoursAndOpensBuyScreen() {
        val hours = launch(Hours::class.java)
        select(hours, 9, 9)
        // Both spinners sit on 9, and equal hours block save (see the next test), yet the switch
        // stores 16.
        hours.findViewById<SwitchCompat>(R.id.switch1)!!.isChecked = true
        assertEquals(16, save(hours))
    }

    @Test
    fun sameHourBlocksSave() {
        val hours = launch(Hours::class.java)
        select(hours, 5, 5)
        assertFalse(hours.findViewById<Button>(R.id.save)!!.isEnabled)
    }

    @Test
    fun lastHourBeforeTheFirstWrapsToTheNextDay() {
        val hours = launch(Hours::class.java)
        // From position 22 to position 6 crosses midnight: 24 − 22 + 6 = 8.
        select(hours, 22, 6)
        assertEquals(View.VISIBLE, hours.findViewById<View>(R.id.nextday)!!.visibility)
        assertEquals(8, save(hours))
    }

    @Test
    fun spanIsCappedAtTwenty() {
        val hours = launch(Hours::class.java)
        // Positions 2 to 23 would span 21, one more than the cap.
        select(hours, 2, 23)
        assertEquals(20, save(hours))
    }
}
