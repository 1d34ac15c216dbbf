/*
 * Fills DataEntry as a user would and checks what it stores. Answering not every day shows the day
 * tabs and stores the chosen count; answering every day hides them and stores 7. The save button
 * stays enabled only while each field is in range, and saving stores the habits and starts Hours.
 */
package com.obbevio.alive

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DataEntryTest : AppTest() {
    private fun DataEntry.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun DataEntry.save() = findViewById<Button>(R.id.save)!!

    private fun fill(entry: DataEntry, number: String, pack: String, cost: String, name: String) {
        entry.type(R.id.number, number)
        entry.type(R.id.numberPack, pack)
        entry.type(R.id.cost, cost)
        entry.type(R.id.name, name)
    }

    @Test
    fun notEveryDayStoresTheHabitsAndOpensHours() {
        val entry = launch(DataEntry::class.java)
        entry.findViewById<View>(R.id.noButton)!!.performClick()
        val tabs = entry.findViewById<TabLayout>(R.id.specificDays)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        // Tab index 2 is the third tab, which stores daysThatSmoke as 3.
        tabs.getTabAt(2)!!.select()
        fill(entry, "12", "20", "4.5", "Ana")
        assertTrue(entry.save().isEnabled)
        entry.save().performClick()
        assertEquals(3, stored("daysThatSmoke"))
        assertEquals(false, stored("smokesDaily"))
        assertEquals(12, stored("NumberOfCigarettes"))
        assertEquals(20, stored("CigarettesPerPackage"))
        // Cost is stored as a Float, so 4.5f is compared, not a Double.
        assertEquals(4.5f, stored("CostOfPack"))
        assertEquals("Ana", stored("Name"))
        assertEquals(Hours::class.java.name, started(entry))
    }

    @Test
    fun everyDayStoresSevenDays() {
        val entry = launch(DataEntry::class.java)
        entry.findViewById<View>(R.id.yesButton)!!.performClick()
        assertEquals(View.GONE, entry.findViewById<View>(R.id.specificDays)!!.visibility)
        fill(entry, "20", "20", "5", "Ana")
        entry.save().performClick()
        assertEquals(7, stored("daysThatSmoke"))
        assertEquals(true, stored("smokesDaily"))
    }

    @Test
    fun saveIsEnabledOnlyWhileEveryFieldIsWithinItsBounds() {
        val entry = launch(DataEntry::class.java)
        entry.findViewById<View>(R.id.yesButton)!!.performClick()
        assertFalse(entry.save().isEnabled)
        // In-range values at the edges: 2 a day, 35 a pack and a 0.5 cost are all accepted.
        fill(entry, "2", "35", "0.5", "Ana")
        assertTrue(entry.save().isEnabled)
        // Each triple breaks one field, checks that save is disabled with the fill_fields label,
        // then restores a valid value. Together they bound the daily count to 2..99 and the pack
        // to 1..35, and reject a zero cost and an empty name.
        for ((id, bad, good) in listOf(Triple(R.id.number, "1", "99"), Triple(R.id.number, "100", "2"),
                Triple(R.id.numberPack, "0", "1"), Triple(R.id.numberPack, "36", "35"),
                Triple(R.id.cost, "0", "3"), Triple(R.id.name, "", "Ana"))) {
            entry.type(id, bad)
            assertFalse("$bad", entry.save().isEnabled)
            assertEquals(entry.getString(R.string.fill_fields), entry.save().text)
            entry.type(id, good)
            assertTrue("$good", entry.save().isEnabled)
        }
    }
}
