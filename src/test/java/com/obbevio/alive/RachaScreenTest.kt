/*
 * Opens RachaScreen on a stored streak of 5. It first shows the day before (4 days), swaps to
 * today's count after 800 ms, and closes when Continue is clicked.
 */
package com.obbevio.alive

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RachaScreenTest : AppTest() {
    @Test
    fun streakGoesFromTheDayBeforeToTodayAndContinueCloses() {
        store("Racha", 5)
        val racha = launch(RachaScreen::class.java)
        val before = racha.findViewById<TextView>(R.id.dias)!!
        val now = racha.findViewById<TextView>(R.id.dias2)!!
        assertEquals("4 " + racha.getString(R.string.days), before.text.toString())
        assertEquals("5 " + racha.getString(R.string.days), now.text.toString())
        assertEquals(View.GONE, now.visibility)
        idle(800)
        assertEquals(View.GONE, before.visibility)
        assertEquals(View.VISIBLE, now.visibility)
        racha.findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(racha.isFinishing)
    }
}
