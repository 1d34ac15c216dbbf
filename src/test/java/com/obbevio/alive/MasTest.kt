/*
 * Tests the Mas screen and the four fragments that its bottom navigation swaps into fl_wrapper.
 * openMas stores the day count and launches Mas, whose first tab depends on that count, and tab
 * then switches to another. storePlan writes a three-phase plan with recorded counts, dates and
 * smoke times, which the statistics and settings tests read back. frames and scrolled do by hand
 * what a window does each frame: draw, and tell scroll listeners.
 */
package com.obbevio.alive

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.obbevio.alive.ui.fragments.ProgramFragment
import com.obbevio.alive.ui.fragments.SettingsFragment
import com.obbevio.alive.ui.fragments.StatisticsFragment
import com.obbevio.alive.ui.fragments.ToReadFragment
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/** Mas and its four tabs, reached from Daily's More on the state that Daily leaves. */
class MasTest : AppTest() {
    private val day = 24L * 60 * 60 * 1000

    private fun openMas(currentdayLast: Int): Mas {
        store("CurrentdayLast", currentdayLast)
        return launch(Mas::class.java)
    }

    /**
     * Gives the fragment in the container now; the !! fails the test if none is attached.
     */
    private fun Mas.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.fl_wrapper)!!

    private fun Mas.tab(id: Int) {
        // Setting selectedItemId runs the item-selected listener, which swaps the fragment; idle
        // then lets the transaction commit.
        findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = id
        idle()
    }

    private fun Mas.view(id: Int): View = findViewById(id)!!

    private fun Mas.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Daily's plan after its first Smoke, with the given days recorded in the first phase. */
    private fun storePlan(recorded: MutableList<Int>) {
        storeHabits()
        // Three phases; only the first holds the given recorded counts, and the other two start
        // empty.
        val plan = arrayOf(Master(1, 19.0, 7, 5.0, 50, recorded, 0.0), Master(2, 16.15, 7, 19.25, 59, mutableListOf(), 0.0),
            Master(3, 0.0, 70000, 100.0, 0, mutableListOf(), 0.4))
        store("Master", Gson().toJson(plan))
        store("FirstTime", false)
        store("StartingPoint", System.currentTimeMillis() - 3 * day)
        store("DayList", Gson().toJson(listOf(System.currentTimeMillis())))
        // Three smoke times; the settings finish test expects the last one, 3000, to become the
        // FinishingPoint.
        store("smokedHoursList", Gson().toJson(listOf(1000L, 2000L, 3000L)))
        store("FumadosHoy", 2)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun firstTabDependsOnTheDayAndReselectingScrollsToTop() {
        // Day 1 opens Program, day 2 To read, and day 3 Statistics.
        assertTrue(openMas(1).shown() is ProgramFragment)
        assertTrue(openMas(2).shown() is ToReadFragment)
        val mas = openMas(3)
        assertTrue(mas.shown() is StatisticsFragment)
        mas.tab(R.id.program)
        assertTrue(mas.shown() is ProgramFragment)
        val scroll = mas.view(R.id.scroll) as ScrollView
        scroll.scrollTo(0, 300)
        // Clicking the Program item that is already selected reselects it; the 300 px scroll must
        // come back to 0 once enough frames have drawn.
        mas.view(R.id.program).performClick()
        frames(mas)
        assertEquals(0, scroll.scrollY)
    }

    @Test
    fun aRecreatedScreenKeepsTheSelectedTab() {
        store("CurrentdayLast", 3)
        val controller = Robolectric.buildActivity(Mas::class.java).setup()
        controller.get().tab(R.id.settings)
        // Day 3 alone would open Statistics, so finding Settings shows that the selection survived
        // recreation.
        val mas = controller.recreate().get().also { idle() }
        assertTrue(mas.shown() is SettingsFragment)
        assertEquals(R.id.settings, mas.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId)
    }

    /** What the window does each frame: it draws, and a scrolled view's listeners hear of it. */
    private fun frames(activity: Mas) {
        val decor = activity.window.decorView
        // createBitmap rejects a zero width or height, so the decor view must already be laid out
        // by setup.
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        // 60 frames of 16 ms, about a second, give a smooth scroll time to finish.
        repeat(60) {
            idle(16)
            decor.draw(canvas)
        }
    }

    private fun scrolled(scroll: ScrollView) =
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(scroll.viewTreeObserver)

    @Test
    fun readingPageFadesItsBackgroundAndSwapsPhotosWithTheScroll() {
        store("CurrentdayLast", 2)
        val controller = Robolectric.buildActivity(Mas::class.java).setup()
        val mas = controller.get()
        val scroll = mas.view(R.id.scroll) as ScrollView
        // The largest scroll: the content's bottom less the viewport's height.
        val range = scroll.getChildAt(0).bottom - scroll.height
        assertEquals(0f, mas.view(R.id.background).alpha)
        // A twentieth of the range already lifts the background above 0.3 alpha while the first
        // photo still shows; at the full range the second photo replaces it and the background is
        // clear again.
        scroll.scrollTo(0, range / 20)
        scrolled(scroll)
        assertTrue(mas.view(R.id.background).alpha > 0.3f)
        assertEquals(View.VISIBLE, mas.view(R.id.photo1).visibility)
        scroll.scrollTo(0, range)
        scrolled(scroll)
        assertEquals(View.GONE, mas.view(R.id.photo1).visibility)
        assertEquals(View.VISIBLE, mas.view(R.id.photo2).visibility)
        assertEquals(0f, mas.view(R.id.background).alpha)
        // Sent to the background and back, the page still follows the scroll.
        controller.pause().resume()
        scroll.scrollTo(0, range / 20)
        scrolled(scroll)
        assertEquals(View.VISIBLE, mas.view(R.id.photo1).visibility)
    }

    @Test
    fun statisticsShowOneCardPerPhaseWithEachDayColouredAgainstItsLimit() {
        // The three recorded counts, 18, 19 and 25, should come out green, yellow and red.
        storePlan(mutableListOf(18, 19, 25))
        store("TotalAhorrados", 40)
        store("Racha", 3)
        val mas = openMas(4)
        assertEquals(mas.getString(R.string.Pahse, "1"), mas.text(R.id.currentPhase))
        assertEquals(mas.getString(R.string.Day, "4", "7"), mas.text(R.id.dia))
        assertEquals("40", mas.text(R.id.cigarrosAhorrados))
        assertEquals("3 " + mas.getString(R.string.days), mas.text(R.id.rachaNumber))
        assertEquals(View.GONE, mas.view(R.id.emptyLabel).visibility)
        assertEquals(6, (mas.view(R.id.parentStack) as ViewGroup).childCount)
        // Maps each row's text to its background; if a text appears twice, the later background
        // wins.
        val days = texts(mas.view(R.id.parentStack)).associate { it.text.toString() to it.background }
        // DayList holds one date for three recorded days here, so the rows use the day_ label with
        // the day's number and count.
        assertEquals(R.drawable.green_rounded, resource(days.getValue(mas.getString(R.string.day_, "1", "18"))))
        assertEquals(R.drawable.yellow_rounded, resource(days.getValue(mas.getString(R.string.day_, "2", "19"))))
        assertEquals(R.drawable.red_rounded, resource(days.getValue(mas.getString(R.string.day_, "3", "25"))))
        // With one date per recorded day, each row names its date, then the count.
        val dates = listOf(3, 2, 1).map { System.currentTimeMillis() - it * day }
        store("DayList", Gson().toJson(dates))
        val dated = texts(openMas(4).view(R.id.parentStack)).map { it.text.toString() }
        // The first date, three days back, goes with the first count, 18, formatted in the default
        // locale as the screen is expected to format it.
        assertTrue(SimpleDateFormat("EEE dd MMM").format(Date(dates[0])) + ": 18" in dated)
    }

    @Test
    fun statisticsWithoutAPlanShowTheEmptyLabel() {
        // No plan is stored here, so the statistics list stays empty.
        val mas = openMas(4)
        assertEquals(View.VISIBLE, mas.view(R.id.emptyLabel).visibility)
        assertEquals(0, (mas.view(R.id.parentStack) as ViewGroup).childCount)
    }

    /**
     * Depth first, in child order; any TextView subclass, such as a Button, is collected as well.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A null drawable gives null; otherwise this is the resource id recorded by the shadow.
     */
    private fun resource(drawable: Drawable?) = drawable?.let { shadowOf(it).createdFromResId }

    @Test
    fun programAccordionOpensOneAnswerAtATimeAndTellsThePlan() {
        storeHabits()
        val mas = openMas(0)
        assertEquals(View.GONE, mas.view(R.id.a2).visibility)
        mas.view(R.id.q2).performClick()
        assertEquals(View.VISIBLE, mas.view(R.id.a2).visibility)
        assertEquals(R.drawable.minusblue, resource((mas.view(R.id.plus2) as ImageView).drawable))
        // Opening the first answer closes the second and turns its icon back to a plus; the info
        // paragraph appears with the first answer.
        mas.view(R.id.q1).performClick()
        assertEquals(View.GONE, mas.view(R.id.a2).visibility)
        assertEquals(R.drawable.plusblue, resource((mas.view(R.id.plus2) as ImageView).drawable))
        assertEquals(View.VISIBLE, mas.view(R.id.info).visibility)
        // Built from the stored habits (a name, 20 cigarettes and 16 hours); it ends with a
        // newline and a space.
        assertEquals("Ana, " + mas.getString(R.string.you_told) + " 20 " + mas.getString(R.string.cigarettes_th_day) + " " +
            mas.getString(R.string.in_span) + " 16 " + mas.getString(R.string.hours) + ".\n ", mas.text(R.id.info))
        // A second click on the open question closes it and hides the info again.
        mas.view(R.id.q1).performClick()
        assertEquals(View.GONE, mas.view(R.id.a1).visibility)
        assertEquals(View.GONE, mas.view(R.id.info).visibility)
    }

    @Test
    fun settingsNotificationsOffCancelsTheAlarms() {
        storeHabits()
        store("Notifications", true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val daily = launch(Daily::class.java)
        // One Smoke on Daily schedules two alarms; this list keeps hold of them so their
        // PendingIntents can be checked later.
        daily.findViewById<View>(R.id.smokeButton)!!.performClick()
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)
        val mas = openMas(1)
        mas.tab(R.id.settings)
        val switch = mas.view(R.id.optionSwitch) as SwitchCompat
        assertTrue(switch.isChecked)
        switch.isChecked = false
        // Unchecking asks for confirmation, and the negative button is the one that turns
        // notifications off.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(false, stored("Notifications"))
        // Each PendingIntent in the earlier list is now canceled.
        assertTrue(alarms.all { shadowOf(it.operation).isCanceled })
    }

    @Test
    fun settingsNotificationsRefusedLeaveTheSwitchOffWithoutTheCancelDialog() {
        val mas = openMas(1)
        mas.tab(R.id.settings)
        val switch = mas.view(R.id.optionSwitch) as SwitchCompat
        // Checking the switch requests the notification permission; the denial is delivered by
        // hand with the request's own code and permissions.
        switch.isChecked = true
        val request = shadowOf(mas).lastRequestedPermission
        mas.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertFalse(switch.isChecked)
        // No dialog shows at any point in this test, so the refusal turns the switch off without
        // the confirm-to-cancel path.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(false, stored("Notifications"))
    }

    @Test
    fun settingsFinishStoresTheLastSmokeAndOpensFinished() {
        storePlan(mutableListOf(18))
        val mas = openMas(3)
        mas.tab(R.id.settings)
        assertEquals(View.VISIBLE, mas.view(R.id.stackUpgrade).visibility)
        mas.view(R.id.finish).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(true, stored("Finished"))
        // 3000 is the last of the smoke times written by storePlan.
        assertEquals(3000L, stored("FinishingPoint"))
        assertEquals(Finished::class.java.name, started(mas))
    }
}
