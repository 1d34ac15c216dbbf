/*
 * Runs a daily smoking-reduction tracker. The first press of the smoke button builds a plan of
 * Master phases from the user's daily cigarette count and hours. After that the screen counts each
 * cigarette, times the wait until the next one and rolls over to a new day at local midnight. Each
 * piece of state lives in its own SharedPreferences file and is written back right after each
 * change; the phase plan and the timestamp lists are stored as Gson JSON. A 60 ms Timer posts
 * advanceTimer to the UI thread, and advanceTimer calls checkCurrentday on every tick;
 * checkCurrentday closes days, credits savings and the streak, and finds the current phase. When a
 * phase ends, showNewPhaseScreen summarizes it, and the reaffirm and advance buttons both finish
 * through afterSelectingPhase.
 */
package com.obbevio.alive

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.obbevio.alive.databinding.ActivityDailyBinding
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

/**
 * Holds all tracker state in fields loaded from preferences in onCreate. The methods below read
 * and change these fields directly, so call order matters: for example, smoke calls
 * checkCurrentday before it counts a cigarette.
 */
class Daily : AppCompatActivity() {

    /**
     * Milliseconds left before the next cigarette, equal to waitingTime minus elapsed time. It
     * goes negative once the wait is over, and that is what switches the screen to the smoke
     * panel.
     */
    var countDown: Long = 0
    lateinit var timer: Timer
    /**
     * Milliseconds since startTime, recomputed on each timer tick.
     */
    var time: Long = 0
    /**
     * Timestamps of every recorded cigarette. firstTimeInHere seeds it with one entry and it is
     * stored as JSON, so it must be non-null before smoke appends to it.
     */
    var smokedHoursList: ArrayList<Long>? = null
    /**
     * Wait between cigarettes in milliseconds, derived from the current phase's espera in minutes
     * (espera × 60000).
     */
    var waitingTime: Long = 0
    /**
     * Set by afterSelectingPhase so that the day-change block it forces is not counted as a new
     * day for the streak; checkCurrentday clears it again.
     */
    var changeOfPhase = false
    /**
     * Milliseconds since local midnight at the first smoke. It is subtracted from startTime so
     * that days start at midnight.
     */
    var offset: Long = 0
    var timerSience: Long = 0
    /**
     * Cigarettes counted today. checkCurrentday moves it into the phase's fumados list and resets
     * it to 0 when it sees a new day.
     */
    var fumadosHoy = 0
    /**
     * 1-based day number since startingPoint; day 1 is the calendar day of the first smoke.
     */
    var currentday = 0
    /**
     * Set once the user smokes in a phase whose especial is 0.3 or 0.4. From then on, isSpecial03
     * opens the Finished screen instead of showing the special label.
     */
    var finished = false
    var finishingPoint: Long = 0
    /**
     * Cigarettes smoked since the last day change. The special-phase handlers read it as 0, 1 or
     * more to decide whether another cigarette is allowed today.
     */
    var indexSpecial = 0
    var notifications = true
    /**
     * Running count of cigarettes not smoked compared with numberOfCigarettes per day. It is
     * credited at each day change and when advancing a phase.
     */
    var totalAhorrados = 0
    /**
     * Streak counter, raised once per new day. The ahead button sets it to -1, so the next day
     * change only brings it to 0 and no streak screen is shown.
     */
    var racha = 0
    /**
     * Number of days already in the reaffirmed phase's fumados list when it was extended.
     * showNewPhaseScreen skips those days when averaging.
     */
    var reafirmCount = 0
    /**
     * Index into master of the phase that today falls in, recomputed by checkCurrentday from the
     * phase durations.
     */
    var actual = 0
    /**
     * The phase plan, built by firstTimeInHere and restored from JSON. Each entry's especial value
     * selects regular handling (0.0, 3.0) or one of the special handlers.
     */
    var master: Array<Master>? = null
    /**
     * The first-run timestamp, plus one timestamp for the first cigarette of each later day.
     */
    var dayList: ArrayList<Long>? = null
    var smokesDaily = true
    /**
     * Days per week the user smokes, 7 by default. It caps how many recorded days per phase can
     * earn savings, and decides whether the 0.1 phase is added.
     */
    var daysThatSmoke = 7

    /**
     * Cigarettes per day before starting. It is the base for every phase limit, reduction
     * percentage and savings value.
     */
    var numberOfCigarettes = 0
    /**
     * Hours per day the cigarettes are spread over. A phase's espera is hours × 60 divided by its
     * cigarette count, in minutes.
     */
    var hours = 0
    var name = ""
    /**
     * Last day number already processed by checkCurrentday; its day-change block runs only when
     * currentday exceeds it.
     */
    var currentdayLast = 0
    /**
     * Time of the last smoke press in epoch milliseconds; the countdown is measured from it.
     */
    var startTime: Long = 0
    /**
     * True until the first smoke press builds the plan. While it is true, no timer runs and master
     * is not loaded.
     */
    var firstTime = false
    /**
     * Local midnight of the first smoke day in epoch milliseconds. All day numbers count 24-hour
     * blocks from it.
     */
    var startingPoint: Long = 0
    /**
     * Persisted so the phase summary reappears on the next launch until the user reaffirms or
     * advances.
     */
    var showNewPhase = false
    private lateinit var binding: ActivityDailyBinding
    /**
     * The in-app review flow is requested only while this is true; afterSelectingPhase clears it
     * for good.
     */
    var rate = true

    /**
     * Each value below has its own preferences file, named the same as the key inside it. Keep
     * both names together when changing one, or stored data will be read back as defaults.
     */
    lateinit var NumberOfCigarettesShared : SharedPreferences
    lateinit var horasShared: SharedPreferences
    lateinit var NameShared: SharedPreferences
    lateinit var FirstTimeShared: SharedPreferences
    lateinit var StartingPointShared: SharedPreferences
    lateinit var FumadosHoyShared : SharedPreferences
    lateinit var TotalAhorradosShared: SharedPreferences
    lateinit var StartTimeShared: SharedPreferences
    lateinit var WaitingTimeShared : SharedPreferences
    lateinit var OffsetShared : SharedPreferences
    lateinit var CurrentdayLastShared : SharedPreferences
    lateinit var FinishedShared : SharedPreferences
    lateinit var FinishingPointShared : SharedPreferences
    lateinit var IndexSpecialShared : SharedPreferences
    lateinit var ShowNewPhaseShared : SharedPreferences
    lateinit var ActualShared : SharedPreferences
    lateinit var rachashared: SharedPreferences
    lateinit var reafirmCountShared: SharedPreferences
    lateinit var manager: ReviewManager
    lateinit var notificationsShared: SharedPreferences
    lateinit var RateShared: SharedPreferences
    lateinit var PruebaShared: SharedPreferences

    lateinit var MasterShared: SharedPreferences
    lateinit var dayListShared: SharedPreferences
    lateinit var smokedHoursListShared: SharedPreferences
    lateinit var smokesDailyShared: SharedPreferences
    lateinit var daysThatSmokeShared: SharedPreferences
    var prueba = false


    /**
     * Loads every preference into its field, then wires the buttons. For a returning user it also
     * restores the plan and starts the timer; on the first run it shows the special panel. The
     * JSON lists are parsed only when firstTime is false, so the handlers that index master rely
     * on the plan having been built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily)
        binding = ActivityDailyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullScreenCall(this)

        smokesDailyShared = getSharedPreferences("smokesDaily", Context.MODE_PRIVATE)
        smokesDaily = smokesDailyShared.getBoolean("smokesDaily", true)

        daysThatSmokeShared = getSharedPreferences("daysThatSmoke", Context.MODE_PRIVATE)
        daysThatSmoke = daysThatSmokeShared.getInt("daysThatSmoke", 7)

        NumberOfCigarettesShared = getSharedPreferences("NumberOfCigarettes", Context.MODE_PRIVATE)
        numberOfCigarettes = NumberOfCigarettesShared.getInt("NumberOfCigarettes", 0)

        horasShared =  getSharedPreferences("horas", Context.MODE_PRIVATE)
        hours = horasShared.getInt("horas", 0)

        NameShared = getSharedPreferences("Name", Context.MODE_PRIVATE)
        name = NameShared.getString("Name","").toString()

        FirstTimeShared =  getSharedPreferences("FirstTime", Context.MODE_PRIVATE)
        firstTime = FirstTimeShared.getBoolean("FirstTime", true)

        StartingPointShared = getSharedPreferences("StartingPoint", Context.MODE_PRIVATE)
        startingPoint = StartingPointShared.getLong("StartingPoint", 0)

        FumadosHoyShared =  getSharedPreferences("FumadosHoy", Context.MODE_PRIVATE)
        fumadosHoy = FumadosHoyShared.getInt("FumadosHoy", 0)

        TotalAhorradosShared = getSharedPreferences("TotalAhorrados", Context.MODE_PRIVATE)
        totalAhorrados = TotalAhorradosShared.getInt("TotalAhorrados", 0)

        IndexSpecialShared = getSharedPreferences("IndexSpecial", Context.MODE_PRIVATE)
        indexSpecial = IndexSpecialShared.getInt("IndexSpecial", 0)

        FinishedShared =   getSharedPreferences("Finished", Context.MODE_PRIVATE)
        finished = FinishedShared.getBoolean("Finished", false)

        FinishingPointShared = getSharedPreferences("FinishingPoint", Context.MODE_PRIVATE)
        finishingPoint = FinishingPointShared.getLong("FinishingPoint", 0)

        ShowNewPhaseShared = getSharedPreferences("ShowNewPhase", Context.MODE_PRIVATE)
        showNewPhase = ShowNewPhaseShared.getBoolean("ShowNewPhase", false)

        RateShared = getSharedPreferences("Rate", Context.MODE_PRIVATE)
        rate = RateShared.getBoolean("Rate", true)

        PruebaShared = getSharedPreferences("Prueba", Context.MODE_PRIVATE)
        prueba = PruebaShared.getBoolean("Prueba", false)

        MasterShared = getSharedPreferences("Master", Context.MODE_PRIVATE)
        MasterShared.getString("Master", "").toString()

        dayListShared = getSharedPreferences("DayList", Context.MODE_PRIVATE)
        dayListShared.getString("DayList", "").toString()

        smokedHoursListShared = getSharedPreferences("smokedHoursList", Context.MODE_PRIVATE)
        smokedHoursListShared.getString("smokedHoursList", "").toString()

        reafirmCountShared = getSharedPreferences("ReafirmCount", Context.MODE_PRIVATE)
        reafirmCount = reafirmCountShared.getInt("ReafirmCount", 0)

        rachashared = getSharedPreferences("Racha", Context.MODE_PRIVATE)
        // The streak starts at -1, so the first day change raises it to 0 and skips the streak
        // screen.
        racha = rachashared.getInt("Racha", -1)

        StartTimeShared = getSharedPreferences("StartTime", Context.MODE_PRIVATE)
        startTime = StartTimeShared.getLong("StartTime", 0)

        WaitingTimeShared = getSharedPreferences("WaitingTime", Context.MODE_PRIVATE)
        waitingTime = WaitingTimeShared.getLong("WaitingTime", 0)

        OffsetShared = getSharedPreferences("Offset", Context.MODE_PRIVATE)
        offset = OffsetShared.getLong("Offset", 0)

        CurrentdayLastShared = getSharedPreferences("CurrentdayLast", Context.MODE_PRIVATE)
        currentdayLast = CurrentdayLastShared.getInt("CurrentdayLast", 0)

        ActualShared = getSharedPreferences("Actual", Context.MODE_PRIVATE)
        actual = ActualShared.getInt("Actual", 0)

        manager = ReviewManagerFactory.create(this)

        binding.goodJobLabel.text = "${getString(R.string.good_job)} ${name}!"

        // Returning user: the plan exists, so the timer and the stored lists can be used.
        if (!firstTime) { //Not first time

            // Cancelling any earlier timer first keeps a single timer posting ticks.
            if(::timer.isInitialized) {timer.cancel()}

            timer = Timer()
            // Runs every 60 ms starting at once. The work is posted to the UI thread because it
            // touches views and fields that the listeners also change.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        advanceTimer()
                    }
                }
            }, 0, 60)

            if (countDown < 0) {

                binding.stackWaiting.visibility = View.GONE
                binding.stackSmoke.visibility = View.VISIBLE

            } else {

                binding.stackWaiting.visibility = View.VISIBLE
                binding.stackSmoke.visibility = View.GONE

            }

            val gson =  Gson()
            MasterShared = getSharedPreferences("Master", Context.MODE_PRIVATE)
            val json =  MasterShared.getString("Master", "")
            master = gson.fromJson(json, Array<Master>::class.java)

            val gson1 =  Gson()
            dayListShared = getSharedPreferences("DayList", Context.MODE_PRIVATE)
            val json1 = dayListShared.getString("DayList", "")
            dayList = gson1.fromJson(json1, object : TypeToken<ArrayList<Long?>?>() {}.type)


            val gson2 =  Gson()
            smokedHoursListShared = getSharedPreferences("smokedHoursList", Context.MODE_PRIVATE)
            val json2 = smokedHoursListShared.getString("smokedHoursList", "")
            smokedHoursList = gson2.fromJson(json2, object : TypeToken<ArrayList<Long?>?>() {}.type)

            Log.d("dayList:", "$dayList")
            Log.d("dayListSmokedHours:", "$smokedHoursList")
            // checkCurrentday must run after master is loaded, because a day change indexes into
            // it; configScreen then draws the current phase.
            checkCurrentday()
            configScreen()

        }  else {

            // First run: show the special panel with the smoke button so that the first press can
            // build the plan.
            smokeSpecial()
            hideSpecialLabels()
            binding.specialFirstTimeLabel.visibility = View.VISIBLE

        }

       // Reopens the phase summary if it was still pending when the app closed; requiring actual >
       // 0 keeps actual - 1 a valid index.
       if (actual > 0 && showNewPhase) { showNewPhaseScreen() }


        // APP LISTENERS /////////////////////////////////////////////////////////////////////////////////////////////

            binding.smokeButton.setOnClickListener {

                binding.goodJobLabel.text = "${getString(R.string.good_job)} ${name}!"
                smoke()

            }

            // Ahead: the user smokes before the wait is over. It is counted like a normal smoke
            // but breaks the streak.
            binding.ahead.setOnClickListener {

                binding.goodJobLabel.text = "${getString(R.string.ok)} ${name}!"
                smoke()


                    // For special phases 0.1 to 0.4, the counter turns red here, overriding the
                    // yellow that smoke sets for them.
                    when(master!![actual].especial) {

                            0.1, 0.2, 0.3, 0.4 -> {

                                binding.smokedToday.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
                                binding.smokeTodayNumberLabel.setTextColor(ContextCompat.getColor(this, R.color.red))

                            }

                        }
                    // With -1, the next day change raises the streak only to 0, so no streak
                    // screen appears that day.
                    racha  = -1
                    val editor = rachashared.edit()
                    editor.putInt("Racha", racha)
                    editor.apply()


            }

            // Reaffirm: lengthen the phase that just ended (actual - 1) by one week and stay in
            // it.
            binding.reaffirmPhase.setOnClickListener {


                // Adding 7 days moves the phase boundary forward, so the phase lookup in
                // checkCurrentday lands on the previous phase again.
                master!![actual - 1].duracionDeFase += 7

                val gson5 =  Gson()
                val json5 = gson5.toJson(master)
                val editor = MasterShared.edit()
                editor.putString("Master", json5)
                editor.apply()


                // afterSelectingPhase forces checkCurrentday to recompute actual, which now points
                // at the reaffirmed phase.
                afterSelectingPhase()

                // If that phase is the 3.0 one, the special panel is removed from view.
                if(master!![actual].especial == 3.0 ) {hideSpecialLabels(); binding.specialStack.visibility = View.GONE}

                // Days already recorded in the reaffirmed phase. At the next summary,
                // showNewPhaseScreen averages only the days after this index.
                reafirmCount = master!![actual].fumados.size
                Log.d("reafirmCount", "$reafirmCount")
                val editor2 = reafirmCountShared.edit()
                editor2.putInt("ReafirmCount", reafirmCount)
                editor2.apply()

            }

            // Advance: credit the unrecorded days of the finished phase as savings, then move on.
            binding.advancePhase.setOnClickListener {

                // Whole weeks in the phase (integer division), with daysThatSmoke allowed days per
                // week. Example: duration 14, daysThatSmoke 7 and 12 recorded days leave 2 days,
                // which adds 2 × numberOfCigarettes (40 for 20 a day).
                val daysOfConsumption = (master!![actual - 1].duracionDeFase / 7)
                val cigaretesPermitedForThisPhase= daysThatSmoke *  daysOfConsumption
                val dayIntake = master!![actual - 1].fumados.size
                val savingsForStartingTheNewPhase = (cigaretesPermitedForThisPhase - dayIntake)

                if(savingsForStartingTheNewPhase > 0) {totalAhorrados = totalAhorrados + (savingsForStartingTheNewPhase * numberOfCigarettes)
                    val editor = TotalAhorradosShared.edit()
                    editor.putInt("TotalAhorrados", totalAhorrados)
                    editor.apply()
                }

                // A new phase starts with no reaffirmed days, so its summary will average all of
                // its days.
                reafirmCount = 0
                Log.d("reafirmCount REINICIADO", "$reafirmCount")

                val editor = reafirmCountShared.edit()
                editor.putInt("ReafirmCount", reafirmCount)
                editor.apply()

                // Phase durations are unchanged here, so the recomputed actual stays on the new
                // phase.
                afterSelectingPhase()

               }

            // Opens the Mas screen and disables the button for 800 ms so that a double tap does
            // not open it twice.
            binding.more.setOnClickListener {
                val intent = Intent(this, com.obbevio.alive.Mas::class.java)
                startActivity(intent)
                binding.more.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.more.isEnabled = true
                }, 800)
            }

    }



    /**
     * Records one cigarette. It restarts the countdown from now, builds the plan on the very first
     * press, rolls the day over if needed, raises today's count and recolors the counter against
     * the phase limit. After 4 s it restores the waiting labels and lets the special-phase handler
     * decide what the screen shows next.
     */
    private fun smoke() {

            // startTime must be set before firstTimeInHere runs, because that method derives
            // startingPoint from it.
            startTime = Date().time
            val editor = StartTimeShared.edit()
            editor.putLong("StartTime", startTime)
            editor.apply()


        if (firstTime) {

            firstTimeInHere()

        } else {

            // Appending requires smokedHoursList to have been loaded or seeded; the whole list is
            // rewritten as JSON each time.
            smokedHoursList!!.add(Date().time)
            val gson2 = Gson()
            val json2 = gson2.toJson(smokedHoursList)
            val editor2 = smokedHoursListShared.edit()
            editor2.putString("smokedHoursList", json2)
            editor2.apply()

            Log.d("smokedHoursList", smokedHoursList!!.toString())


        }

        // Restart the timer so the countdown begins at the new startTime.
        if(::timer.isInitialized) {timer.cancel()}

            timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread { advanceTimer() }
                }
            }, 0, 60)
        // Called before counting, so a cigarette after midnight first closes the previous day and
        // is then counted in the new one.
        checkCurrentday()

        // fumadosHoy is still 0 here only for the first cigarette of a day. Day 1 is skipped
        // because firstTimeInHere already seeded dayList.
        if(fumadosHoy == 0 &&  currentday > 1) {
            val set = Date().time
            dayList!!.add(set)
            val gson =  Gson()
            val json = gson.toJson(dayList)
            val editor = dayListShared.edit()
            editor.putString("DayList", json)
            editor.apply()
        }

        // Persisted on every press, so a restart keeps today's count.
        fumadosHoy += 1
        val editor2 = FumadosHoyShared.edit()
        editor2.putInt("FumadosHoy", fumadosHoy)
        editor2.apply()

            // Show the waiting panel with only the time-since labels; the countdown parts return
            // after the 4 s delay below.
            binding.stackSmoke.visibility = View.GONE
            binding.specialStack.visibility = View.GONE
            binding.stackWaiting.visibility = View.VISIBLE
            binding.sienceTitleLabel.visibility = View.VISIBLE
            binding.timerSienceLabel.visibility = View.VISIBLE
            binding.smokeAgainTitleLabel.visibility = View.GONE
            binding.justWaitTitleLabel.visibility = View.GONE
            binding.timerLabel.visibility = View.GONE
            binding.ahead.visibility = View.GONE



        // Phase 0 truncates its limit and later phases round it. For example, 19.0 gives 19, 16.15
        // gives 16 and 13.73 gives 14. A computed limit of 0 is shown and compared as 1.
        var dailyLimit: Int
        if(actual > 0) {dailyLimit = master!![actual].cigarosEnEstaFase.roundToInt() } else { dailyLimit = master!![actual].cigarosEnEstaFase.toInt() }
        val limite = if (dailyLimit == 0) { 1 } else { dailyLimit }

        // Counter color is red above the limit, yellow at it and green below it. With a limit of
        // 16, the 16th cigarette turns it yellow and the 17th turns it red.
        if(fumadosHoy > limite) {

            binding.smokedToday.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
            binding.smokeTodayNumberLabel.setTextColor(ContextCompat.getColor(this, R.color.red))

        } else if (fumadosHoy == limite) {

            binding.smokedToday.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow))
            binding.smokeTodayNumberLabel.setTextColor(ContextCompat.getColor(this, R.color.yellow))

        } else {

            binding.smokedToday.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
            binding.smokeTodayNumberLabel.setTextColor(ContextCompat.getColor(this, R.color.green))

        }

       // Special phases 0.1 to 0.4 hide the limit line and always use yellow.
       when(master!![actual].especial) {

           0.1, 0.2, 0.3, 0.4 -> {
               binding.limite.visibility = View.GONE

               binding.smokedToday.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow))
               binding.smokeTodayNumberLabel.setTextColor(ContextCompat.getColor(this, R.color.yellow))

           }

       }

        val limitText = "${getString(R.string.of_your_daily_limit_of_20)} $limite"
        binding.limite.text = limitText

        // Reminders are scheduled only in the regular phases (especial 0.0 or 3.0).
        when(master!![actual].especial) {

            0.0, 3.0 ->  { binding.smokedToday.visibility = View.VISIBLE
           scheduleNotifications() }

            else ->  { binding.smokedToday.visibility = View.VISIBLE }

        }

        binding.smokeTodayNumberLabel.text = fumadosHoy.toString()

        // Runs 4 s later, after indexSpecial below has already been incremented, so the special
        // handlers see a count that includes this cigarette.
        Handler(Looper.getMainLooper()).postDelayed({

            binding.smokeAgainTitleLabel.visibility = View.VISIBLE
            binding.justWaitTitleLabel.visibility = View.VISIBLE
            binding.timerLabel.visibility = View.VISIBLE
            binding.ahead.visibility = View.VISIBLE

            // Example for phase 2.0: before the first cigarette indexSpecial is 0. After it, the
            // handler sees 1 and offers a second; after the second, it sees 2 and shows the wait
            // until tomorrow.
            when(master!![actual].especial) {

                2.0 -> isSpecial2()
                1.0 -> isSpecial1()
                0.1 -> isSpecial01()
                0.2 -> isSpecial02()
                // In the last special phases, any cigarette sets finished and stores the moment.
                // isSpecial03 then opens the Finished screen.
                0.3, 0.4 -> { finished = true
                    val editor6 = FinishedShared.edit()
                    editor6.putBoolean("Finished", finished)
                    editor6.apply()

                    finishingPoint = Date().time
                    val editor8 = FinishingPointShared.edit()
                    editor8.putLong("FinishingPoint", finishingPoint)
                    editor8.apply()

                    Log.d("isSpecial03()", "From: smoke() finished is already true")
                    isSpecial03() }

            }

            binding.smokedToday.visibility = View.GONE

        }, 4000)  //4 seg

        indexSpecial += 1
        val editor4 = IndexSpecialShared.edit()
        editor4.putInt("IndexSpecial", indexSpecial)
        editor4.apply()

    }

    /**
     * Works out today's 1-based day number. Once per new day it closes the previous day: it stores
     * that day's count in the current phase's fumados, credits savings, resets the daily counters,
     * finds the phase today falls in, refreshes the screen and raises the streak. It runs on every
     * timer tick, but the block below runs only when currentday passes the persisted
     * currentdayLast, or when afterSelectingPhase forces it.
     */
    fun checkCurrentday() {

        val newTime = Date().time
        // Example: a first smoke at 22:00 sets startingPoint to that day's midnight. At 01:00 two
        // days later the interval is 49 hours, which is 2 whole days, so currentday is 3.
        val interval =  newTime - startingPoint
        val newIntervalInDays = intDaysFromTime(interval)
        currentday = newIntervalInDays + 1

        // If the stored day is ahead of the computed one, for example after the clock moved back,
        // it is set to currentday - 1 so the block below runs and stores the computed day.
        if (currentdayLast > currentday) {currentdayLast = newIntervalInDays }


        if (currentday > currentdayLast) { currentdayLast = currentday
            val editor = CurrentdayLastShared.edit()
            editor.putInt("CurrentdayLast", currentdayLast)
            editor.apply()


            Log.d("Current Day:", "$currentday")


            // Only a finished day with at least one cigarette is recorded; days without a count
            // add nothing to fumados. The count goes to the phase that was current before actual
            // is recomputed below.
            if(currentday > 1 && fumadosHoy > 0) {

                master!![actual].fumados.add(fumadosHoy)
                Log.d("Fumados Hoy", "$fumadosHoy")
                Log.d("master[actual].fumados", "${master!![actual].fumados}")


                val gson5 =  Gson()
                val json5 = gson5.toJson(master)
                val editor2 = MasterShared.edit()
                editor2.putString("Master", json5)
                editor2.apply()



                // Savings are credited only while the phase has no more recorded days than it
                // allows (daysThatSmoke per week). At 20 a day, a day with 12 smoked adds 8, and a
                // day above 20 subtracts.
                if(master!![actual].fumados.size <= (daysThatSmoke  * (master!![actual].duracionDeFase / 7))) {
                    val todaysSavings = numberOfCigarettes - fumadosHoy
                    totalAhorrados += todaysSavings
                    val editor4 = TotalAhorradosShared.edit()
                    editor4.putInt("TotalAhorrados", totalAhorrados)
                    editor4.apply()
                    Log.d("Total Ahorrados", "$totalAhorrados")
                }

            }
            // Reset for the new day, and persisted so that a restart does not restore yesterday's
            // count.
            fumadosHoy = 0

            val editor2 = FumadosHoyShared.edit()
            editor2.putInt("FumadosHoy", fumadosHoy)
            editor2.apply()

            if(indexSpecial > 0) {indexSpecial = 0
                val editor4 = IndexSpecialShared.edit()
                editor4.putInt("IndexSpecial", indexSpecial)
                editor4.apply()
            }

            // Find the phase containing today by summing durations. Example: with durations 7, 7,
            // 7 and currentday 8, suma goes to 7 and then 14, indice ends at 2, and actual becomes
            // 1.
            var suma = 0
            var indice = 0

            while ( currentday > suma) {

                suma += master!![indice].duracionDeFase
                indice += 1

            }

            // indice stays 0 only when currentday is 0 or less, which keeps actual at 0.
            if (indice == 0) {
                actual = indice
            } else {


                val before = actual
                actual = indice - 1




                // Moving to a later phase opens the summary of the phase just finished. A reaffirm
                // moves actual back, so it does not trigger this.
                if(before < actual) {              //Some interactions before Phase Change


                    Log.d("registro", "Cambio de fase")
                    showNewPhase = true
                    val editor4 = ShowNewPhaseShared.edit()
                    editor4.putBoolean("ShowNewPhase", showNewPhase)
                    editor4.apply()
                    showNewPhaseScreen()


                }  //phaseHasChange





            } //INDICE <> 0

            val editor5 = ActualShared.edit()
            editor5.putInt("Actual", actual)
            editor5.apply()

            configScreen()

            // A day change forced by afterSelectingPhase leaves the streak alone and only clears
            // the flag.
            if(!changeOfPhase) {


                racha+=1
                val editor6 = rachashared.edit()
                editor6.putInt("Racha", racha)
                editor6.apply()
                // The streak screen opens on each new day while the streak is positive.
                if(racha > 0) { val intent = Intent(this, RachaScreen::class.java)
                    startActivity(intent)}


            } else {changeOfPhase = false}

        }

    }  //CHECK CURRENTDAY

    /**
     * One timer tick. It recomputes the elapsed, remaining and overdue times from startTime and
     * refreshes the countdown in regular phases. It then calls checkCurrentday, so a midnight
     * rollover is caught while the screen is open.
     */
    fun advanceTimer() {

            time =  Date().time - startTime
            countDown = waitingTime - time
            timerSience = time - waitingTime

            if(countDown > 30000000) {

                binding.stackWaiting.visibility = View.GONE
                binding.stackSmoke.visibility = View.VISIBLE
                binding.sienceTitleLabel.visibility = View.GONE
                binding.timerSienceLabel.visibility = View.GONE

            }

           // Special phases show no countdown; their panels are driven by the isSpecial handlers
           // instead.
           if (master!![actual].especial == 0.0 || master!![actual].especial == 3.0) {

                var timerCountDown = differenceResult(countDown)
                var timerSience = differenceResult(timerSience)


                binding.timerLabel.text = timerCountDown
                binding.timerSienceLabel.text = timerSience

                // Once the wait has passed, swap to the smoke panel; the visibility check avoids
                // redoing this on every tick.
                if(binding.stackSmoke.visibility == View.GONE && countDown < 0.0) {

                    binding.stackSmoke.visibility = View.VISIBLE
                    binding.stackWaiting.visibility = View.GONE
                }

            }

                checkCurrentday()

    }

    /**
     * Formats a timestamp as the abbreviated weekday and day of month with a trailing colon, using
     * the default locale and time zone.
     */
    fun stringFromTime(time: Long): String {
            val date =  Date(time)
            val format = SimpleDateFormat("EEE dd: ")
            val formatted = format.format(date)
            return formatted
        }

    /**
     * Splits a millisecond span into hours (modulo 24), minutes and seconds for the timer labels,
     * dropping whole days. For example, 3,723,000 ms gives 01:02:03 in the first three fields.
     * Negative spans give negative fields, because Kotlin's % keeps the sign.
     */
    fun differenceResult(time: Long) : String {

            val seconds = (time/1000) % 60
            val milliseconds =  Date().time % 100
            val minutes = ((time / 1000) / 60) % 60
            val hours = (((time / 1000) / 60) / 60) % 24
            val days = (((time / 1000) / 60) / 60) / 24

            return String.format("%02d:%02d:%02d:%02d", hours, minutes, seconds, milliseconds)

    }

    /**
     * Fills in the summary of the phase that just ended (actual - 1) and shows it; callers reach
     * it only with actual above 0. The average covers only recorded days and skips those before a
     * reaffirm. Special phases are judged against their cigarette limit, and 0.1 and 0.2 also
     * against a maximum number of smoking days. Regular phases compare the average reduction with
     * the reduction their limit represents.
     */
    fun showNewPhaseScreen() {
            var fumadosCount = master!![actual - 1].fumados.size
            Log.d("Fumados", master!![actual - 1].fumados.toString())
            var rangeIndex = 0

            val reafirmCount = reafirmCount

             // For a reaffirmed phase (longer than 7 days), the first reafirmCount days are
             // skipped; if reafirmCount is not below the list size, nothing is skipped. Example:
             // fumados [10, 9, 8, 6, 5] with reafirmCount 3 gives rangeIndex 3 and fumadosCount 2.
             fumadosCount = if((master!![actual - 1].duracionDeFase > 7) && (reafirmCount > 0)) {
                rangeIndex = if(reafirmCount < master!![actual - 1].fumados.size) { reafirmCount } else { 0 }
                master!![actual - 1].fumados.size - rangeIndex; } else {master!![actual - 1].fumados.size}

            Log.d("rangeIndex", "$rangeIndex")



            var promedioDia = 0.0
            var reduccion = 0.0
         if(actual > 0 ) {

             if(master!![actual - 1].fumados.size > 0) {
                 var suma = 0

                 for (index in rangeIndex..master!![actual - 1].fumados.size - 1) {

                     suma += master!![actual - 1].fumados[index]

                 }

                 // Continuing the example: (6 + 5) / 2 = 5.5 per day. With numberOfCigarettes 20,
                 // the reduction is 100 - 27.5 = 72.5, shown as 72.5%.
                 promedioDia = suma.toDouble() / ((master!![actual - 1].fumados.size) - (rangeIndex))

                 binding.currentSmokingLabel.text = promedioDia.roundToInt().toString()

                 reduccion = (100 - ((promedioDia * 100) / numberOfCigarettes))

                 val format = DecimalFormat("#.#")
                 val roundedNumberString = "${format.format(reduccion)}%"

                 // A rise in consumption is shown as 0% rather than a negative figure, but
                 // reduccion keeps the negative value for the comparison below.
                 if (reduccion > 0) {
                     binding.averageReduction.text = roundedNumberString
                 } else {
                     binding.averageReduction.text = "0%"
                 }



                 binding.smokedCigarettesLabel.text = numberOfCigarettes.toString()
             } else {
                 // No smoking day was recorded, so nothing was smoked in this phase.
                 reduccion = 100.0
                 binding.averageReduction.text = "100%"
             }
         }

        val cigarrosEnEstaFase = master!![actual - 1].cigarosEnEstaFase



        when {

            // Special phases: the average must not exceed the phase's limit, which is taken as 1.0
            // when the limit is 0. With no recorded days the average stays 0.0, so the goal counts
            // as reached.
            master!![actual - 1].especial != 0.0 && master!![actual - 1].especial != 3.0 -> {

                binding.averageReduction.visibility = View.GONE

                Log.d("ENTRO A", "CONDICION DE FASE ESPECIAL ${master!![actual - 1].especial}")



                val cigarrosEnEstaFaseFinal: Double;

                if(cigarrosEnEstaFase == 0.0) {cigarrosEnEstaFaseFinal = 1.0} else { cigarrosEnEstaFaseFinal = cigarrosEnEstaFase }

                Log.d("cigarrosEnEstaFase", cigarrosEnEstaFaseFinal.toString())

                if(promedioDia > cigarrosEnEstaFaseFinal) {objetivoNoLogrado();
                    val string = getString(R.string.exceeded_limit, cigarrosEnEstaFaseFinal.toString())
                    binding.onAverageLabel.text = string

                } else {logradoObjetivo();}


                // Phase 0.1 also fails with more than 4 smoking days, and 0.2 with more than 3.
                // These checks run after the average check and override its result.
                if(master!![actual - 1].especial == 0.1) {

                    if(fumadosCount > 4) {objetivoNoLogrado()
                        binding.onAverageLabel.text = getString(R.string.exceeded_days)
                    }

                } else if (master!![actual - 1].especial == 0.2) {

                    if(fumadosCount > 3) {objetivoNoLogrado()
                        binding.onAverageLabel.text = getString(R.string.exceeded_days)

                    }

                }

            }

            else -> { Log.d("entro a", "condicion de fase regular ${master!![actual - 1].especial}")
                Log.d("Reduccion:", "${master!![actual - 1].reduccion}")
                // Same truncate-or-round rule as in smoke, but decided by the summarized phase's
                // own index. Example: a limit of 16 out of 20 means a 20% target, so an average
                // reduction of 22% reaches it and 18% does not.
                val dailyLimit = if (actual - 1 > 0) {
                    master!![actual -1].cigarosEnEstaFase.roundToInt()
                } else {
                    master!![actual -1].cigarosEnEstaFase.toInt()
                }
                val reduccionDailyLimit = (100 - (dailyLimit * 100) / numberOfCigarettes.toDouble())
                Log.d("Reduccion c/dailyLimit:", "${reduccionDailyLimit}")


                if(reduccion < reduccionDailyLimit) {objetivoNoLogrado()
                    Log.d("Objetivo no logrado", "Objetivo no logrado")

                }
                else { logradoObjetivo()
                    Log.d("Objetivo SI logrado", "Objetivo SI logrado")
                }

            }

            }



        // The summary replaces the More button until a phase is chosen.
        binding.newPhaseStack.visibility = View.VISIBLE

        binding.more.visibility = View.GONE
    }

    /**
     * Failure styling: yellow texts, the readiness question and info hidden, and a stronger
     * recommendation. onAverageLabel keeps whatever text the caller set.
     */
    private fun objetivoNoLogrado() {

        binding.congratulations.text = "${getString(R.string.goal_not_reached)}"
        binding.congratulations.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        binding.areYouReady.visibility = View.GONE
        binding.youAreAbout.text = getString(R.string.we_strongly)
        binding.averageReduction.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        binding.onAverageLabel.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        binding.infoCigarettes.visibility = View.GONE

    }

    /**
     * Success styling. It also resets onAverageLabel to the average-reduction text, so callers
     * that want a different text must set it afterwards.
     */
    private fun logradoObjetivo() {

        binding.congratulations.text = "${getString(R.string.congratulations)}"
        binding.congratulations.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.areYouReady.visibility = View.VISIBLE
        binding.youAreAbout.text = getString(R.string.you_are_about_to_start_a_new_phase_if_you_don_t_feel_ready_yet_we_recommend_reaffirming_this_phase_for_another_week)
        binding.averageReduction.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.onAverageLabel.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.infoCigarettes.visibility = View.VISIBLE
        binding.onAverageLabel.text = getText(R.string.on_average_you_have_lowered_your_total_consumption_by)
    }



    /**
     * Common end of reaffirm and advance. It clears the pending summary and forces checkCurrentday
     * to run its day-change block again, so actual and the screen are recomputed. That forced run
     * also moves fumadosHoy into the phase's fumados and resets it, when currentday > 1 and
     * fumadosHoy > 0. Finally it asks for a store review once.
     */
    fun afterSelectingPhase() {



            showNewPhase = false
            val editor4 = ShowNewPhaseShared.edit()
            editor4.putBoolean("ShowNewPhase", showNewPhase)
            editor4.apply()


            // changeOfPhase keeps the streak unchanged during this forced run; setting
            // currentdayLast one below today makes checkCurrentday treat today as new.
            changeOfPhase = true
            currentdayLast = currentday - 1
            checkCurrentday()



            binding.newPhaseStack.visibility =  View.GONE
            binding.more.visibility = View.VISIBLE


            // The Play review flow may or may not show a dialog; its completion is only logged.
            if(rate) {
                Log.d("Entro a rate request", "Manda el flujo del review")
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo: ReviewInfo = task.result
                        val flow = manager.launchReviewFlow(this, reviewInfo)
                        flow.addOnCompleteListener { _ ->

                            Log.d("Termino el flujo", "Review: En realidad no avisa nada mas que se activo, puede mostrarse o no")


                        }

                    } else {
                        Log.d("Review", "$task")
                    }
                }

            }
            // Cleared whether or not the request succeeded, so the review is asked for at most
            // once.
            rate = false
        val editor2 = RateShared.edit()
        editor2.putBoolean("Rate", rate)
        editor2.apply()
    }


    /**
     * Stores the time since local midnight in milliseconds; for example, 14:30:15 gives
     * 52,215,000. The hour product stays within Int range, because the largest value, 23 ×
     * 3,600,000, is 82,800,000.
     */
    fun offsetCalculator() {

            val calendar = Calendar.getInstance()
            val currentHourIn24Format = calendar.get(Calendar.HOUR_OF_DAY)
            offset = (currentHourIn24Format * 3600000).toLong() + (calendar.get(Calendar.MINUTE) * 60000) + (calendar.get(
                Calendar.SECOND
            ) * 1000)


            val editor = OffsetShared.edit()
            editor.putLong("Offset", offset)
            editor.apply()
            Log.d("offset", differenceResult(offset))

    }

    /**
     * Counts whole days in an interval by truncating division; for example, 49 hours gives 2. A
     * negative interval of less than a day also gives 0, because Kotlin division truncates toward
     * zero.
     */
    fun intDaysFromTime(interval: Long) : Int {

            val seconds = (interval/1000) % 60
            val minutes = ((interval / 1000) / 60) % 60
            val hours = (((interval / 1000) / 60) / 60) % 24
            val days = (((interval / 1000) / 60) / 60) / 24
            return days.toInt()
        }


    /**
     * Handles the first smoke. It turns firstTime off, anchors day 1 at local midnight, seeds both
     * timestamp lists with now, builds the phase plan and sets the first waiting time. It must run
     * after startTime is set and before checkCurrentday, which needs master.
     */
    fun firstTimeInHere() {

            firstTime = false
            val editor = FirstTimeShared.edit()
            editor.putBoolean("FirstTime", firstTime)
            editor.apply()

            offsetCalculator()

            // startTime minus the time since midnight gives today's local midnight.
            startingPoint = startTime - offset

            val editor2 = StartingPointShared.edit()
            editor2.putLong("StartingPoint", startingPoint)
            editor2.apply()

            //DateList
            dayList = arrayListOf(Date().time)
            val gson =  Gson()
            val json = gson.toJson(dayList)
            val editor4 = dayListShared.edit()
            editor4.putString("DayList", json)
            editor4.apply()
            Log.d("day list", "${dayList.toString()}" )





            smokedHoursList = arrayListOf(Date().time)
            val gson2 =  Gson()
            val json2 = gson2.toJson(smokedHoursList)
            val editor6 = smokedHoursListShared.edit()
            editor6.putString("smokedHoursList", json2)
            editor6.apply()
            Log.d("smokedHoursList", "$smokedHoursList" )




            //Crea el Array y sus atributos
            master = arrayOf(Master(1,
            (numberOfCigarettes *.95),
            7,
            5.0,
                0,
            arrayListOf(),
                0.0
)   )

            // espera is the number of minutes between cigarettes: hours × 60 spread over the
            // phase's cigarettes. Example: 20 a day over 16 hours makes the first phase 19.0, and
            // espera is 960 / 19 ≈ 50.5, stored as 50.
            master!!.last().espera = (((hours  * 60).toDouble() / master!!.last().cigarosEnEstaFase)).toLong()


        //bucle crece1
            while (((master!!.last().cigarosEnEstaFase) * .85) > 3.5) {

                // Each loop phase gets 0.85 of the previous phase's cigarettes, as long as that
                // value stays above 3.5. Starting from 19.0 this gives 16.15, 13.73, 11.67 and so
                // on down to 3.74; then 0.85 × 3.74 ≈ 3.18 ends the loop.
                master = master!! + Master(

                    master!!.last().fase + 1,
                    ((master!!.last().cigarosEnEstaFase) * .85) ,
                    7,
                    0.0,
                    0,
                    arrayListOf(),
                    0.0
                )
                master!!.last().espera = (((hours  * 60).toDouble() / master!!.last().cigarosEnEstaFase)).toLong()
                // reduccion is the percentage below the starting count; for example, 16.15 out of
                // 20 gives 19.25.
                master!!.last().reduccion = 100 - (master!!.last().cigarosEnEstaFase * 100 / numberOfCigarettes)


            }
                //Fase 3
                if (numberOfCigarettes > 3) {
                    // The fixed-count phases 3.0, 2.0 and 1.0 follow; the 3.0 and 2.0 phases are
                    // added only when the starting count is above them. Their especial value
                    // equals their count, which selects how the screen handles them.
                    master = master!! + Master(
                        master!!.last().fase + 1,
                        3.0,
                        7,
                        0.0,
                        ((hours  * 60) / 2.3).toLong(),
                        arrayListOf(),
                        3.0
                    )
                    master!!.last().reduccion = 100 - (master!!.last().cigarosEnEstaFase * 100 / numberOfCigarettes)
                    if(master!!.last().reduccion < 7) {master!!.last().reduccion = 14.0}
                }

                //Fase 2
                if (numberOfCigarettes > 2) {
                    master = master!! + Master(
                        master!!.last().fase + 1,
                        2.0,
                        7,
                        0.0,
                        0,
                        arrayListOf(),
                        2.0
                    )
                    master!!.last().reduccion = 100 - (master!!.last().cigarosEnEstaFase * 100 / numberOfCigarettes)

                }





                //Fase 1
                master = master!! + Master(
                    master!!.last().fase + 1,
                    1.0,
                    7,
                    0.0,
                    0,
                    arrayListOf(),
                    1.0
                )

            // For example, 1.0 out of 20 gives 95.
            master!!.last().reduccion = 100 - (master!!.last().cigarosEnEstaFase * 100 / numberOfCigarettes)





            // The 0.1 phase is added only for users who smoke on more than 4 days a week. It takes
            // the previous phase's reduccion and adds a quarter of what remains to 100, so 95
            // becomes 96.25.
            if (daysThatSmoke > 4) {
                master = master!! + Master(
                    master!!.last().fase + 1,
                    0.0,
                    7,
                    master!!.last().reduccion,
                    0,
                    arrayListOf(),
                    0.1
                )
                master!!.last().reduccion +=  (100 - master!!.last().reduccion) / 4
            }

            // The closing phases are 0.3 and 0.4; the last one is given a duration of 70000 days
            // in the day-sum lookup.
            master = master!! + Master(
                master!!.last().fase + 1,
                0.0,
                7,
                99.0,
                0,
                arrayListOf(),
                0.3
            )

            master = master!! + Master(
                master!!.last().fase + 1,
                0.0,
                70000,
                100.0,
                0,
                arrayListOf(),
                0.4
            )











                printMaster()

                val gson4 =  Gson()
                val json4 = gson4.toJson(master)
                val editor8 = MasterShared.edit()
                editor8.putString("Master", json4)
                // commit writes the plan synchronously, unlike the apply calls elsewhere, so it is
                // stored before the rest of the first run continues.
                editor8.commit()

            // actual is 0 on the first run, so the first phase's espera sets the wait; for
            // example, 50 minutes gives 3,000,000 ms.
            waitingTime = (master!![actual].espera) * 60000
            val editor10 = WaitingTimeShared.edit()
            editor10.putLong("WaitingTime", waitingTime)
            editor10.apply()


    }

    /**
     * Logs every phase. The loop bound relies on fase numbers running 1, 2, 3 and so on, so that
     * the last fase equals the array size.
     */
    fun printMaster() {

        for( index  in 0..master!!.last().fase - 1) {

            Log.d("-----------------------", "-----------------------------")
            Log.d("-Fase: ", "${master!![index].fase}")
            Log.d("-Cigaros en esta fase: ", "${master!![index].cigarosEnEstaFase}")
            Log.d("-Duracion de fase: ", "${master!![index].duracionDeFase}")
            Log.d("-Reduccion: ", "${master!![index].reduccion}")
            Log.d("-Espera: ", "${master!![index].espera}")
            Log.d("-Fumados: ", "${master!![index].fumados}")
            Log.d("-Especial: ", "${master!![index].especial}")
            Log.d("-----------------------", "-----------------------------")
            Log.d("                       ", "                             ")

        }

    }


    /**
     * The timer is stopped while the screen is hidden and restarted in onResume.
     */
    override fun onPause() {
        super.onPause()
        if(::timer.isInitialized) {timer.cancel()}
    }

    /**
     * Also runs right after onCreate; cancelling first replaces the timer that onCreate started,
     * so only one is active.
     */
    override fun onResume() {
        super.onResume()


        if(!firstTime) {

            if(::timer.isInitialized) {timer.cancel()}

            timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread { advanceTimer() }
                }
            }, 0, 60)

        }
    }

    /**
     * Shows the special panel with the smoke button and hides the time-since labels; the special
     * handlers call it when another cigarette is allowed today.
     */
    fun smokeSpecial() {

        binding.specialStack.visibility = View.VISIBLE
        binding.stackWaiting.visibility = View.GONE
        binding.stackSmoke.visibility = View.VISIBLE

        binding.sienceTitleLabel.visibility = View.GONE
        binding.timerSienceLabel.visibility = View.GONE

    }

    /**
     * Hides every special hint so that each handler can then show only its own.
     */
    fun hideSpecialLabels() {

            binding.specialFirstTimeLabel.visibility = View.GONE
            binding.special2Label1.visibility = View.GONE
            binding.special2Label2.visibility = View.GONE
            binding.special1label.visibility = View.GONE
            binding.special3label.visibility = View.GONE
    }

    /**
     * Redraws the current phase: waiting time, phase number, target reduction, savings and
     * progress. It then lets the special handler override the panels. Progress example: with
     * durations 7 and 7, actual 1 and currentday 10, the earlier phase covers 7 days, so progress
     * is (10 - 7) / 7 × 100 ≈ 43%.
     */
    fun configScreen() {


        waitingTime = (master!![actual].espera) * 60000L
        val editor = WaitingTimeShared.edit()
        editor.putLong("WaitingTime", waitingTime)
        editor.apply()


        binding.phaseLabel.text = master!![actual].fase.toString()

        val reductionLabel = "${master!![actual].reduccion.roundToInt()}%"
        binding.reductionLabel.text = reductionLabel


        // Negative savings are shown as 0.
        if (totalAhorrados > 0) {
            binding.savedCigarettes.text = totalAhorrados.toString()
        } else {
            binding.savedCigarettes.text = "0"
        }



        var progresosPasados = 0

        if (actual > 0) {
            for (i in actual downTo 1) {

                progresosPasados += master!![i - 1].duracionDeFase

            }

        }
        var progresoPhase = ((currentday - progresosPasados) / master!![actual].duracionDeFase.toDouble() * 100).roundToInt()

        binding.progressPhase.setProgress(progresoPhase)

        binding.progressReduction.progress = master!![actual].reduccion.toInt()



        when(master!![actual].especial) {



            2.0 -> isSpecial2()
            1.0 -> isSpecial1()
            0.1 -> isSpecial01()
            0.2 -> isSpecial02()
            0.3, 0.4 -> { Log.d("isSpecial03()", "From configScreen()")
                isSpecial03()}



        }


    }

    /**
     * Phase 2.0 allows two cigarettes a day. indexSpecial 0 and 1 show the smoke panel with the
     * matching hint; any higher value shows the wait until tomorrow.
     */
    fun isSpecial2() {

        hideSpecialLabels()

        if (indexSpecial == 0) { smokeSpecial()
                binding.special2Label1.visibility = View.VISIBLE

        } else if(indexSpecial == 1) {
                smokeSpecial()
                binding.special2Label2.visibility = View.VISIBLE
        } else {

            binding.stackWaiting.visibility = View.VISIBLE
            binding.stackSmoke.visibility = View.GONE
            binding.timerLabel.text = getString(R.string.special_tomorrow)

        }

    }

    /**
     * Phase 1.0 allows one cigarette a day, so any count above 0 shows the wait until tomorrow.
     */
    fun isSpecial1() { hideSpecialLabels(); if(indexSpecial == 0) {smokeSpecial()
            binding.special1label.visibility = View.VISIBLE} else {
                binding.stackWaiting.visibility = View.VISIBLE
                binding.stackSmoke.visibility = View.GONE
                binding.timerLabel.text = getString(R.string.special_tomorrow)
            }

    }

    /**
     * Phase 0.1 allows one cigarette on even day numbers. Example: day 6 with none smoked offers
     * it, day 6 after smoking shows the day after tomorrow, and day 7 shows tomorrow.
     */
    fun isSpecial01() {

        hideSpecialLabels()

            if(indexSpecial == 0 && currentday%2 == 0) {
                smokeSpecial()
                binding.special1label.visibility = View.VISIBLE
            } else if(currentday%2 == 0) {
                binding.stackWaiting.visibility = View.VISIBLE
                binding.stackSmoke.visibility = View.GONE
                binding.timerLabel.text = getString(R.string.special_aftertomorrow)
            } else if(currentday%2 != 0) {binding.stackWaiting.visibility = View.VISIBLE
                binding.stackSmoke.visibility = View.GONE
                binding.timerLabel.text = getString(R.string.special_tomorrow)

            }

    }

    /**
     * Phase 0.2 allows one cigarette on day numbers divisible by 3. Example: day 7 shows the day
     * after tomorrow (day 9) and day 8 shows tomorrow. Day 9 offers it and, once smoked, shows
     * three days.
     */
    fun isSpecial02() { hideSpecialLabels()
        if(indexSpecial == 0 && currentday%3 == 0) { smokeSpecial()
            binding.special1label.visibility = View.VISIBLE } else if ((currentday + 1)%3 == 0) {
                binding.stackWaiting.visibility = View.VISIBLE
                binding.stackSmoke.visibility = View.GONE
                binding.timerLabel.text = getString(R.string.special_tomorrow)
            } else if ((currentday + 2)%3 == 0){
                binding.stackWaiting.visibility = View.VISIBLE
                binding.stackSmoke.visibility = View.GONE
                binding.timerLabel.text = getString(R.string.special_aftertomorrow)
            } else {
                 binding.stackWaiting.visibility = View.VISIBLE
                binding.stackSmoke.visibility = View.GONE
                 binding.timerLabel.text = getString(R.string.special_3days)
            }

    }

    /**
     * Last phases: until finished is set, the smoke panel shows with its hint; after that, the
     * Finished screen opens. configScreen calls this too, so once finished is set, each redraw in
     * these phases opens that screen.
     */
    fun isSpecial03() { Log.d("IndexSpecialLabel",
        indexSpecial.toString()
    )
        if(!finished) { Log.d("Special 3", "Finished = false")
                        hideSpecialLabels()
                        smokeSpecial()
                        binding.special3label.visibility = View.VISIBLE
        } else { Log.d("Go to", "Finished");  val intent = Intent(this, Finished::class.java)
            startActivity(intent)
        }
    }

    /**
     * Schedules two reminder broadcasts to NotificationReceiver when the user allows
     * notifications. On Android 12 (S) and later, exact alarms must also be permitted; if they are
     * not, the notifications preference is switched off instead, so later calls do nothing until
     * it is turned on again.
     */
    fun scheduleNotifications() {

        // Sets two exact alarms (one and two waiting times from now) while today's limit is not reached
        fun sheduleThem(
            daily: Daily,
            alarmManager: AlarmManager?,
            pendingIntent: PendingIntent,
            pendingIntent2: PendingIntent
        ) {

            // The same limit that the screen shows: phase 0 truncates it and later phases round it.
            val phaseLimit = daily.master!![daily.actual].cigarosEnEstaFase
            // Example: with a limit of 16 and 5 smoked, alarms are set at now + waitingTime and
            // now + 2 × waitingTime; at 16 or more, none are set.
            val limit = if (daily.actual > 0) phaseLimit.roundToInt() else phaseLimit.toInt()
            if (daily.fumadosHoy < limit) {

                // Setting an alarm with a PendingIntent that already has one cancels the earlier
                // alarm, so each smoke moves both reminders forward.
                alarmManager?.setExact(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + daily.waitingTime,
                    pendingIntent
                )

                alarmManager?.setExact(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + (daily.waitingTime * 2),
                    pendingIntent2
                )

            }
            Log.d("", "Notifications created successfully")
        }

            notificationsShared = getSharedPreferences(
            "Notifications",
            Context.MODE_PRIVATE
        )
            notifications = notificationsShared.getBoolean("Notifications", true)


            Log.d("Notifications", notifications.toString())

        if (notifications) {


                val alarmManager =
                    getSystemService(Context.ALARM_SERVICE) as AlarmManager

                val intent =
                    Intent(applicationContext, NotificationReceiver::class.java)

                // Request codes 0 and 1 keep the two PendingIntents distinct, so the second alarm
                // does not replace the first.
                val pendingIntent =
                    PendingIntent.getBroadcast(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val intent2 = Intent(applicationContext, NotificationReceiver::class.java)
                val pendingIntent2 = PendingIntent.getBroadcast(applicationContext, 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {

                    sheduleThem(this, alarmManager, pendingIntent, pendingIntent2)



                } else {

                    if (alarmManager.canScheduleExactAlarms()) {

                        sheduleThem(this, alarmManager, pendingIntent, pendingIntent2)

                    } else {

                        notificationsShared = getSharedPreferences(
                            "Notifications",
                            Context.MODE_PRIVATE
                        )

                            val editor = notificationsShared.edit()
                            editor.putBoolean("Notifications", false)
                            editor.apply()
                            Log.d("Notifications", notifications.toString())

                    }
                }
            }  //NOTIFICACIONES

    }
}
