/*
 * Drives Daily through its plan from stored habits. firstSmoke launches it with FirstTime set and
 * taps Smoke, which builds the plan stored as JSON under Master. daysLater moves StartingPoint
 * back to simulate elapsed days before relaunching. Tests then read the plan with Gson or rewrite
 * it, and check phase sizes, special phases, the colour of today's count, streak and savings on a
 * new day, the phase-end choices, and the one-a-day and final phases.
 */
package com.obbevio.alive

import android.app.AlarmManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

class DailyTest : AppTest() {
    /**
     * Milliseconds in a day, as a Long so multiples of it cannot overflow Int.
     */
    private val day = 24L * 60 * 60 * 1000

    /**
     * Runs before each test so the shadow AlarmManager allows exact alarms.
     */
    @Before
    fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    private fun plan(): Array<Master> = Gson().fromJson(stored("Master") as String, Array<Master>::class.java)

    private fun savePlan(plan: Array<Master>) = store("Master", Gson().toJson(plan))

    /**
     * Advances the main looper 4100 ms after the tap so delayed work posted within that span runs
     * before assertions.
     */
    private fun Daily.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle(4100)
    }

    private fun Daily.visible(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    private fun Daily.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Begin opens Daily on the stored habits; the first Smoke builds the plan. */
    private fun firstSmoke(days: Int = 7, cigarettes: Int = 20): Daily {
        storeHabits(days)
        store("NumberOfCigarettes", cigarettes)
        store("FirstTime", true)
        val daily = launch(Daily::class.java)
        daily.click(R.id.smokeButton)
        return daily
    }

    /** Moves the plan's start back, as if that many days had passed, and reopens Daily. */
    private fun daysLater(days: Int): Daily {
        // days × day is Long: 91 days is 7,862,400,000 ms, beyond Int range.
        store("StartingPoint", (stored("StartingPoint") as Long) - days * day)
        return launch(Daily::class.java)
    }

    private fun countColour(daily: Daily) = (daily.findViewById<View>(R.id.smokedToday)!!.background as ColorDrawable).color

    @Test
    fun firstSmokeBuildsThePlanLogsItAndStartsTheWait() {
        val daily = firstSmoke()
        assertEquals(17, plan().size)
        assertEquals(1, stored("FumadosHoy"))
        assertEquals(false, stored("FirstTime"))
        // 50 minutes is 960 minutes over the first phase's 19 cigarettes, 50.5, truncated the way
        // plan[1].espera is checked below.
        assertEquals(50L * 60000, stored("WaitingTime"))
        assertTrue(daily.visible(R.id.stackWaiting))
        assertTrue(!daily.findViewById<View>(R.id.timerSienceLabel)!!.isShown)
        assertEquals(ContextCompat.getColor(daily, R.color.green), countColour(daily))
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Counts only alarms aimed at NotificationReceiver; other alarms may be present.
        assertEquals(2, alarms.count { shadowOf(it.operation).savedIntent.component!!.className == NotificationReceiver::class.java.name })
        daily.click(R.id.more)
        assertEquals(Mas::class.java.name, started(daily))
        // Two minutes past the end of the wait, the Smoke stack counts up from it.
        store("StartTime", (stored("StartTime") as Long) - 52 * 60000)
        val later = launch(Daily::class.java)
        realTimeTicks()
        assertTrue(later.findViewById<View>(R.id.timerSienceLabel)!!.isShown)
        // The label reads hours:minutes:seconds, so 52 minutes after the start is 00:02 past the
        // 50-minute wait.
        assertTrue(later.text(R.id.timerSienceLabel).startsWith("00:02:"))
    }

    @Test
    fun planPhasesShrinkBy15PercentThenTurnSpecial() {
        firstSmoke()
        val plan = plan()
        assertEquals((1..17).toList(), plan.map { it.fase })
        // 19 is 20 × 0.95, and each later phase is 15% below the one before: 19 × 0.85 = 16.15.
        assertEquals(19.0, plan[0].cigarosEnEstaFase, 1e-9)
        assertEquals(16.15, plan[1].cigarosEnEstaFase, 1e-9)
        // reduccion is the cut from the 20 baseline in percent: (20 − 16.15) / 20 = 19.25%.
        assertEquals(19.25, plan[1].reduccion, 1e-9)
        assertEquals((960 / 16.15).toLong(), plan[1].espera)
        // Regular phases run while one more 15% step stays above 3.5. Phase 11 holds about 3.74,
        // and 3.74 × 0.85 ≈ 3.18 would not, so phase 11 is exempted from the check.
        assertTrue(plan.take(11).all { it.especial == 0.0 && it.cigarosEnEstaFase * .85 > 3.5 || it.fase == 11 })
        assertEquals(listOf(3.0, 2.0, 1.0, 0.1, 0.3, 0.4), plan.drop(11).map { it.especial })
        assertEquals(417L, plan[11].espera)
        assertEquals(70000, plan.last().duracionDeFase)
    }

    @Test
    fun specialPhasesDependOnSmokingDaysAndCount() {
        firstSmoke(days = 4)
        assertEquals(listOf(3.0, 2.0, 1.0, 0.3, 0.4), plan().map { it.especial }.filter { it != 0.0 })
        // A second firstSmoke stores FirstTime again, so the plan is rebuilt for 3 a day: a single
        // regular phase followed by five special ones, without 3.0.
        firstSmoke(days = 7, cigarettes = 3)
        assertEquals(listOf(0.0, 2.0, 1.0, 0.1, 0.3, 0.4), plan().map { it.especial })
    }

    @Test
    fun todaysCountIsColouredAgainstThePhaseLimit() {
        firstSmoke()
        store("FumadosHoy", 17)
        val daily = launch(Daily::class.java)
        daily.click(R.id.smokeButton)
        // 17 stored plus this tap gives 18, below the phase limit of 19, so the count is green; 19
        // turns it yellow and 20 red.
        assertEquals("18", daily.text(R.id.smokeTodayNumberLabel))
        assertEquals(ContextCompat.getColor(daily, R.color.green), countColour(daily))
        // No idle here: the colour is already set when the click returns.
        daily.findViewById<View>(R.id.smokeButton)!!.performClick()
        assertEquals(ContextCompat.getColor(daily, R.color.yellow), countColour(daily))
        assertEquals(daily.getString(R.string.of_your_daily_limit_of_20) + " 19", daily.text(R.id.limite))
        daily.findViewById<View>(R.id.smokeButton)!!.performClick()
        assertEquals(ContextCompat.getColor(daily, R.color.red), countColour(daily))
    }

    @Test
    fun smokingAheadBreaksTheStreak() {
        val daily = firstSmoke()
        assertEquals(0, stored("Racha"))
        daily.click(R.id.ahead)
        // Smoking ahead of the wait sets Racha to -1 and still counts the cigarette.
        assertEquals(-1, stored("Racha"))
        assertEquals(2, stored("FumadosHoy"))
    }

    @Test
    fun aNewDayStoresYesterdaySavingsAndStreak() {
        val first = firstSmoke(days = 1)
        first.click(R.id.smokeButton)
        first.click(R.id.smokeButton)
        val next = daysLater(1)
        assertEquals(listOf(3), plan()[0].fumados)
        assertEquals(0, stored("FumadosHoy"))
        // 17 is the 20 a day of NumberOfCigarettes less the 3 smoked yesterday.
        assertEquals(17, stored("TotalAhorrados"))
        assertEquals(1, stored("Racha"))
        assertEquals(RachaScreen::class.java.name, started(next))
        // One smoking day a week: a second day in the same phase is beyond its allowance.
        next.click(R.id.smokeButton)
        // The second daysLater moves StartingPoint back again, two days in all.
        daysLater(1)
        assertEquals(listOf(3, 1), plan()[0].fumados)
        assertEquals(17, stored("TotalAhorrados"))
        assertEquals(2, stored("Racha"))
    }

    private fun phaseEnded(smoked: MutableList<Int>): Daily {
        firstSmoke()
        savePlan(plan().also { it[0].fumados = smoked })
        store("FumadosHoy", 0)
        return daysLater(7)
    }

    @Test
    fun phaseEndShowsGoalMetAndAdvanceBanksTheUnusedDays() {
        val daily = phaseEnded(mutableListOf(15, 15, 15))
        assertTrue(daily.visible(R.id.newPhaseStack))
        assertEquals(daily.getString(R.string.congratulations), daily.text(R.id.congratulations))
        // 25% is (20 − 15) / 20 for a 15-a-day average.
        assertEquals("25%", daily.text(R.id.averageReduction))
        assertEquals("15", daily.text(R.id.currentSmokingLabel))
        daily.click(R.id.advancePhase)
        assertEquals(View.GONE, daily.findViewById<View>(R.id.newPhaseStack)!!.visibility)
        assertEquals(1, stored("Actual"))
        // (7 − 3) × 20 = 80: the seven-day phase logged three days, so four days at 20 each are
        // banked.
        assertEquals((7 - 3) * 20, stored("TotalAhorrados"))
        assertEquals(false, stored("Rate"))
        // Actual is zero-based while the label shows the phase number, so index 1 displays 2.
        assertEquals("2", daily.text(R.id.phaseLabel))
    }

    @Test
    fun phaseEndShowsGoalMissedAndReaffirmAddsAWeek() {
        val daily = phaseEnded(mutableListOf(20, 20))
        assertEquals(daily.getString(R.string.goal_not_reached), daily.text(R.id.congratulations))
        assertEquals(daily.getString(R.string.we_strongly), daily.text(R.id.youAreAbout))
        daily.click(R.id.reaffirmPhase)
        // Reaffirming adds seven days to the first phase's seven and keeps Actual at 0.
        assertEquals(14, plan()[0].duracionDeFase)
        assertEquals(0, stored("Actual"))
        assertEquals(2, stored("ReafirmCount"))
        assertEquals(false, stored("ShowNewPhase"))
    }

    @Test
    fun oneCigaretteADayPhaseAllowsOneThenWaitsForTomorrow() {
        firstSmoke()
        store("FumadosHoy", 0)
        // The first 13 phases last 7 days each; day 92 is in phase 14, one cigarette a day.
        val daily = daysLater(91)
        assertEquals(1.0, plan()[13].especial, 0.0)
        assertTrue(daily.visible(R.id.special1label))
        daily.click(R.id.smokeButton)
        assertEquals(daily.getString(R.string.special_tomorrow), daily.text(R.id.timerLabel))
        assertEquals(View.GONE, daily.findViewById<View>(R.id.stackSmoke)!!.visibility)
    }

    @Test
    fun smokingInTheFinalPhaseEndsInFinished() {
        firstSmoke()
        store("FumadosHoy", 0)
        val daily = daysLater(105)
        assertTrue(daily.visible(R.id.special3label))
        daily.click(R.id.smokeButton)
        assertEquals(true, stored("Finished"))
        assertTrue((stored("FinishingPoint") as Long) > 0)
        assertEquals(Finished::class.java.name, started(daily))
    }
}
