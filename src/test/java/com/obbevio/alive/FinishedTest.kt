/*
 * Tests the Finished screen from a stored finish point. storeFinished writes the habits, the
 * Finished flag, 100 saved cigarettes and a FinishingPoint some days back, and finishedDaysAgo
 * launches the screen on that state. The tests read its labels, milestone icons, progress, alarms
 * and buttons at 10 and 31 days, after the screen is closed, and through a relapse reset at 1100
 * days.
 */
package com.obbevio.alive

import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

class FinishedTest : AppTest() {
    private val day = 24L * 60 * 60 * 1000

    /**
     * Runs before each test, so the shadow alarm manager reports that exact alarms may be
     * scheduled.
     */
    @Before
    fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    private fun finishedDaysAgo(days: Long): Finished {
        storeFinished(days)
        return launch(Finished::class.java)
    }

    private fun storeFinished(days: Long) {
        storeHabits()
        store("Finished", true)
        store("TotalAhorrados", 100)
        // The extra minute (60000 ms) puts the count just past the day boundary, so ten days read
        // 10d 00hrs 01min.
        store("FinishingPoint", System.currentTimeMillis() - days * day - 60000)
    }

    /**
     * Gives the resource id the drawable was created from, so icons compare against R.drawable
     * ids.
     */
    private fun Finished.icon(id: Int) = shadowOf(findViewById<ImageView>(id)!!.drawable).createdFromResId

    private fun Finished.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun showsTimeSavingsAndReachedMilestones() {
        val finished = finishedDaysAgo(10)
        assertTrue(finished.text(R.id.timeWithoutSmoking).startsWith("10d 00hrs 01min"))
        // Ten days of 20 cigarettes on top of the 100 saved while cutting down; packs of 20 at 5.0.
        assertEquals("300", finished.text(R.id.savedCigarettes1))
        assertEquals("$75", finished.text(R.id.dinero))
        // At ten days the second and third milestones show their own icons and the fourth does
        // not; the next one is three days off.
        assertEquals(R.drawable.ico2, finished.icon(R.id.i2))
        assertEquals(R.drawable.ico3, finished.icon(R.id.i3))
        assertNotEquals(R.drawable.ico4, finished.icon(R.id.i4))
        assertEquals(finished.getString(R.string.next_achievement_in, "03d"), finished.text(R.id.nextOneIn))
        assertEquals(42, finished.findViewById<ProgressBar>(R.id.progressBar)!!.progress)
        // Of the views f1 to f10, exactly one is visible at ten days.
        assertEquals(1, (1..10).count { finished.findViewById<View>(resources(it))!!.visibility == View.VISIBLE })
        assertEquals(View.GONE, finished.findViewById<View>(R.id.reviewButton)!!.visibility)
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertTrue(alarms.isNotEmpty())
        // Every scheduled alarm targets NotificationReceiver2, the receiver that posts the
        // achievement notification.
        assertTrue(alarms.all { shadowOf(it.operation).savedIntent.component!!.className == NotificationReceiver2::class.java.name })
        finished.findViewById<View>(R.id.mas)!!.performClick()
        assertEquals(Mas::class.java.name, started(finished))
    }

    /**
     * Looks up the ids f1 to f10 by name; getIdentifier gives 0 for a name with no id, and
     * findViewById then returns null, so the caller's !! fails.
     */
    private fun resources(n: Int) = context.resources.getIdentifier("f$n", "id", context.packageName)

    @Test
    fun afterThirtyDaysTheReviewLinkShows() {
        val finished = finishedDaysAgo(31)
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.reviewButton)!!.visibility)
        assertEquals(R.drawable.ico6, finished.icon(R.id.i6))
    }

    @Test
    fun aClosedScreenStopsItsTimer() {
        storeFinished(10)
        val finished = Robolectric.buildActivity(Finished::class.java).setup().destroy().get()
        // A tick that the timer posted before it stopped still runs once.
        Thread.sleep(100)
        idle()
        // Had a tick run after destroy, moving the finish point five days back would show 15d; the
        // label staying at 10d shows no tick ran.
        finished.finishingPoint -= 5 * day
        realTimeTicks()
        assertTrue(finished.text(R.id.timeWithoutSmoking).startsWith("10d"))
    }

    @Test
    fun relapseResetBanksTheSavingsAndRestartsTheCount() {
        val finished = finishedDaysAgo(1100)
        assertEquals(View.GONE, finished.findViewById<View>(R.id.nextOneIn)!!.visibility)
        finished.findViewById<View>(R.id.resetCount)!!.performClick()
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.stackFall)!!.visibility)
        finished.findViewById<View>(R.id.cancel)!!.performClick()
        assertEquals(View.GONE, finished.findViewById<View>(R.id.stackFall)!!.visibility)
        assertEquals(100, stored("TotalAhorrados"))
        finished.findViewById<View>(R.id.resetCount)!!.performClick()
        finished.findViewById<View>(R.id.reset)!!.performClick()
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.scrollView)!!.visibility)
        // 22100 = the 100 banked before + 1100 days × 20 cigarettes; the cancel left it at 100, so
        // only the confirmed reset banks.
        assertEquals(22100, stored("TotalAhorrados"))
        assertEquals(true, stored("Reseted"))
        // The new finish point is within a minute of now, so the count restarts from zero.
        assertTrue(System.currentTimeMillis() - (stored("FinishingPoint") as Long) < 60000)
        realTimeTicks()
        assertTrue(finished.text(R.id.timeWithoutSmoking).startsWith("00d 00hrs 00min"))
        // Every milestone is locked again, with the progress to the first one shown.
        assertEquals(R.drawable.input, finished.icon(R.id.i2))
        assertEquals(R.drawable.input, finished.icon(R.id.i12))
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.nextOneIn)!!.visibility)
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.progressBar)!!.visibility)
    }
}
