/*
 * Tracks time since a stored start timestamp and shows elapsed time, cigarettes and money saved,
 * and progress toward day milestones, refreshing about every 60 ms. onCreate loads its inputs from
 * separate SharedPreferences files, each holding one key of the same name. It then derives the
 * field time as now minus finishingPoint, which printTime and configScreen both read to fill the
 * views. The reset button adds the current streak's savings to the stored total, restarts
 * finishingPoint at now, relocks the milestones and reschedules the milestone alarms that
 * scheduleNotificationsFinished sets.
 */
package com.obbevio.alive

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.obbevio.alive.databinding.ActivityFinishedBinding
import java.text.DecimalFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class Finished : AppCompatActivity() {

    //Reset boolean shared
    lateinit var ResetedShared:SharedPreferences
    var reseted = false

    //Total ahorrados shared
    lateinit var TotalAhorradosShared:SharedPreferences
    /**
     * Cigarettes saved in earlier streaks; it grows only when reset is pressed, and printTime adds
     * the current streak on top of it for display.
     */
    var totalAhorrados = 0

    //Finishing point
    lateinit var FinishingPointShared:SharedPreferences
    /**
     * Epoch milliseconds at which the current streak began, as stored under "FinishingPoint".
     */
    var finishingPoint: Long = 0
    /**
     * Milliseconds elapsed since finishingPoint; onCreate and advanceTimer recompute it before
     * calling printTime and configScreen, which both read it.
     */
    var time:Long = 0

    //Periodo de recaída shared
    lateinit var daysThatSmokeShared:SharedPreferences
    /**
     * Default of 7 matches the load default; printTime scales numberOfCigarettes by
     * daysThatSmoke/7, so 7 means every day counts in full.
     */
    var daysThatSmoke = 7

    //Cigarrillos por cajetilla shared
    lateinit var CigarettesPerPackageShared:SharedPreferences
    /**
     * Divisor that turns saved cigarettes into packs for the money figure.
     */
    var cigarrosPorCajetilla: Int = 0
    //Costo cajetilla shared
    lateinit var CostOfPackShared:SharedPreferences
    var costoDelPaquete: Float = 0.0F

    // Numero de cigarrillos shared
    lateinit var NumberOfCigarettesShared: SharedPreferences
    var numberOfCigarettes = 0

    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    lateinit var timer: Timer
    private lateinit var binding: ActivityFinishedBinding

    //Limites de logros
    var thisLimit = 0
    /**
     * Start and end day of the milestone range the current time falls in; configScreen sets both
     * and uses them for the progress bar.
     */
    var nextLimit = 0
    var currentday = 0
    /**
     * Saved cigarettes for the current streak, fractional; it is rounded wherever it is shown or
     * added to totalAhorrados.
     */
    var calculoAhorrados:Double = 0.0


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_finished)

        val finishedActivity = this

        // Back sends the user to the home screen through an ACTION_MAIN/CATEGORY_HOME intent
        // instead of the default back handling.
        onBackPressedDispatcher.addCallback(this) {
            val startMain = Intent()
            startMain.action = Intent.ACTION_MAIN
            startMain.addCategory(Intent.CATEGORY_HOME)
            finishedActivity.startActivity(startMain)
        }


        binding = ActivityFinishedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fullScreenCall(this)

        //Cargar el numero de cigarrillos
        NumberOfCigarettesShared = getSharedPreferences("NumberOfCigarettes", Context.MODE_PRIVATE)
        numberOfCigarettes = NumberOfCigarettesShared.getInt("NumberOfCigarettes", 0)

        //Cargar el total de cigarrillos ahorrados
        TotalAhorradosShared = getSharedPreferences("TotalAhorrados", Context.MODE_PRIVATE)
        totalAhorrados = TotalAhorradosShared.getInt("TotalAhorrados", 0)

        //Cargar el punto de salida
        FinishingPointShared = getSharedPreferences("FinishingPoint", Context.MODE_PRIVATE)
        finishingPoint = FinishingPointShared.getLong("FinishingPoint", 0)

        //Periodo de recaída shared
        daysThatSmokeShared = getSharedPreferences("daysThatSmoke", MODE_PRIVATE)
        daysThatSmoke = daysThatSmokeShared.getInt("daysThatSmoke", 7)

        //Cargar el reset
        ResetedShared = getSharedPreferences("Reseted", Context.MODE_PRIVATE)
        reseted = ResetedShared.getBoolean("Reseted", false)

        //Cargar el numero de cigarrillos por paquete
        CigarettesPerPackageShared = getSharedPreferences("CigarettesPerPackage", Context.MODE_PRIVATE)
        // Falls back to 20 cigarettes per pack when nothing is stored.
        cigarrosPorCajetilla = CigarettesPerPackageShared.getInt("CigarettesPerPackage", 20)

        //Cargar el costo del paquete
        CostOfPackShared = getSharedPreferences("CostOfPack", Context.MODE_PRIVATE)
        costoDelPaquete = CostOfPackShared.getFloat("CostOfPack", 0F)

        //Todas las categorias
        val textView1: TextView = binding.f1
        val textView2: TextView = binding.f2
        val textView3: TextView = binding.f3
        val textView4: TextView = binding.f4
        val textView5: TextView = binding.f5
        val textView6: TextView = binding.f6
        val textView7: TextView = binding.f7
        val textView8: TextView = binding.f8
        val textView9: TextView = binding.f9
        val textView10: TextView = binding.f10


        // The preferences must be loaded first, because time needs finishingPoint and printTime
        // needs the counts and prices.
        time = Date().time - finishingPoint
        printTime()
        configScreen()

        // Pedir la reseña solo a partir de 30 días
        if (intDaysFromTime(time) < 30) {
            binding.reviewAsk.visibility = View.GONE
            binding.reviewButton.visibility = View.GONE
        }

        // Shuffle the items in the list
        val itemList = mutableListOf(textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10)
        // After shuffling, the view at index 0 is a random one of the ten, and only that one is
        // made visible here.
        itemList.shuffle()
        itemList[0].setVisibility(View.VISIBLE)

        timer = Timer()
        // Starts at once and repeats every 60 ms; TimerTask runs on the timer's own thread, so the
        // view updates are posted with runOnUiThread.
        timer.schedule( object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    advanceTimer()
                }
            }
        }, 0, 60)


        val finishedFirstTime = getSharedPreferences("finishedFirstTime", Context.MODE_PRIVATE)

        // The flag defaults to true, so the milestone alarms are scheduled on the first creation
        // only, then the flag is saved as false.
        if (finishedFirstTime.getBoolean("finishedFirstTime", true)) {
            Log.d("First Time", "--------------------!")

            val finishedCurrentSharedIn = finishedFirstTime.edit()

            scheduleNotificationsFinished()

            finishedCurrentSharedIn.putBoolean("finishedFirstTime", false)
            finishedCurrentSharedIn.apply()

        }

        // Swaps the main scroll view for the stackFall confirmation panel; reset and cancel swap
        // them back.
        binding.resetCount.setOnClickListener {
            binding.scrollView.visibility = View.GONE
            binding.stackFall.visibility = View.VISIBLE
        }

        binding.reset.setOnClickListener{
            reseted = true

            val resetedPrefs = getSharedPreferences("Reseted", Context.MODE_PRIVATE)
            var editorReset = resetedPrefs.edit()
            editorReset.putBoolean("Reseted", reseted)
            editorReset.apply()
            Log.d("ResetedShared" , resetedPrefs.getBoolean("Reseted", false).toString())

            // calculoAhorrados still holds the streak that is ending, so it must be added before
            // finishingPoint moves; for example 9.6 rounds to 10 and is added to the total.
            totalAhorrados += Math.round(calculoAhorrados).toInt()
            val totalAhorradosPrefs = getSharedPreferences("TotalAhorrados", Context.MODE_PRIVATE)
            var editorTotalAhorrados = totalAhorradosPrefs.edit()
            editorTotalAhorrados.putInt("TotalAhorrados", totalAhorrados)
            editorTotalAhorrados.apply()
            Log.d("TotalAhorradosShared", totalAhorradosPrefs.getInt("TotalAhorrados", 0).toString())

            // The next timer tick computes time near zero, so the day count and the current-streak
            // savings restart from 0.
            finishingPoint = Date().time
            var editorFP = FinishingPointShared.edit()
            editorFP.putLong("FinishingPoint", finishingPoint)
            editorFP.apply()

            binding.scrollView.visibility = View.VISIBLE
            binding.stackFall.visibility = View.GONE

            // The milestones are locked again and the progress to the first one shows; configScreen
            // unlocks them as the new time passes.
            for (icon in listOf(binding.i2, binding.i3, binding.i4, binding.i5, binding.i6, binding.i7, binding.i8, binding.i9, binding.i10, binding.i11, binding.i12)) {
                icon.setImageResource(R.drawable.input)
            }
            for (label in listOf(binding.t2, binding.t3, binding.t4, binding.t5, binding.t6, binding.t7, binding.t8, binding.t9, binding.t10, binding.t11, binding.t12)) {
                label.setTextColor(getColor(R.color.lighterGray))
            }
            // configScreen hides these two views after 1095 days and no other code shows them
            // again, so reset restores them here.
            binding.nextOneIn.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE

            // apply() updates the in-memory preferences at once, so this call reads the new
            // FinishingPoint and sets alarms from the restarted streak.
            scheduleNotificationsFinished()

        }
        binding.cancel.setOnClickListener{
            binding.scrollView.visibility = View.VISIBLE
            binding.stackFall.visibility = View.GONE
        }
        binding.mas.setOnClickListener{
            startActivity(Intent(this@Finished, Mas::class.java))
        }

        // Opens the app's store page by a view intent on its package name; if no activity can
        // handle the intent, the exception is logged.
        binding.reviewButton.setOnClickListener {
            val url = "http://play.google.com/store/apps/details?id=$packageName"
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.d("Cant open the browser", "")
                e.printStackTrace()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the refresh, so no timer outlives the screen.
        timer.cancel()
    }

    /**
     * Runs on the UI thread each timer tick and repeats the same three steps onCreate runs, so the
     * display follows the clock.
     */
    fun advanceTimer() {
        time = (Date()).time - finishingPoint
        printTime()
        configScreen()
    }

    /**
     * Whole days by integer division, floored; for example 90,000,000 ms is 25 hours, which gives
     * 1 day.
     */
    fun intDaysFromTime(interval: Long): Int {
        val seconds = (interval / 1000) % 60
        val minutes = (interval / (1000 * 60)) % 60
        val hours = (interval / (1000 * 60 * 60)) % 24
        val days = (interval / (1000 * 60 * 60)) / 24
        return days.toInt()
    }

    /**
     * Whole 365-day years from the day count, without leap days; 800 days gives 2.
     */
    fun intYearsFromTime(interval: Long): Int {
        val seconds = (interval / 1000) % 60
        val minutes = (interval / (1000 * 60)) % 60
        val hours = (interval / (1000 * 60 * 60)) % 24
        val years = ((interval / (1000 * 60 * 60)) / 24) / 365
        return years.toInt()
    }

    /**
     * Formats days, hours, minutes and seconds; for example 273,906,000 ms is 273,906 s, which
     * gives "03d 04hrs 05min 06s".
     */
    fun differenceResult(time: Long): String {
        val diffInSeconds = time / 1000
        val millisecond: Long = (Date().time) % 100
        val seconds: Long = diffInSeconds % 60
        val minutes: Long = (diffInSeconds / 60) % 60
        val hours: Int = ((diffInSeconds / (60 * 60)) % 24).toInt()
        val days: Long = (diffInSeconds / (60 * 60)) / 24
        return String.format("%02dd %02dhrs %02dmin %02ds", days, hours, minutes, seconds)
    }

    /**
     * Hours wrap at 24 and days are left out, so configScreen uses this only when less than one
     * whole day remains.
     */
    fun differenceResultHourMinuteSecond(time: Long): String {
        val diffInSeconds = time / 1000
        val millisecond: Long = (Date().time) % 100
        val seconds: Long = diffInSeconds % 60
        val minutes: Long = (diffInSeconds / 60) % 60
        val hours: Int = ((diffInSeconds / (60 * 60)) % 24).toInt()
        val days: Long = (diffInSeconds / (60 * 60)) / 24
        return String.format("%02dhrs %02dmin %02ds", hours, minutes, seconds)
    }

    /**
     * Days only, padded to at least two digits: 5 days gives "05d", 120 gives "120d".
     */
    fun differenceResultDay(time: Long): String {
        val diffInSeconds = time / 1000
        val millisecond: Long = (Date().time) % 100
        val seconds: Long = diffInSeconds % 60
        val minutes: Long = (diffInSeconds / 60) % 60
        val hours: Int = ((diffInSeconds / (60 * 60)) % 24).toInt()
        val days: Long = (diffInSeconds / (60 * 60)) / 24
        return String.format("%02dd", days)
    }

    /**
     * Years plus leftover days modulo 365, then hours and minutes, with no seconds; 400 days gives
     * "01" plus the R.string.y text, then " 35d 00hrs 00min".
     */
    fun differenceResultYears(time: Long): String {
        val diffInSeconds = time / 1000
        val millisecond: Long = (Date().time) % 100
        val seconds: Long = diffInSeconds % 60
        val minutes: Long = (diffInSeconds / 60) % 60
        val hours: Int = ((diffInSeconds / (60 * 60)) % 24).toInt()
        val days: Int = (((diffInSeconds / (60 * 60)) / 24) % 365).toInt()
        val years: Long = ((diffInSeconds / (60 * 60)) / 24) / 365
        return String.format("%02d%1s %02dd %02dhrs %02dmin", years, getString(R.string.y), days, hours, minutes)
    }

    private fun printTime() {
        // The format that includes years is chosen once at least 365 whole days have passed.
        if (intYearsFromTime(time) == 0) {
            binding.timeWithoutSmoking.setText(differenceResult(time))
        } else {
            binding.timeWithoutSmoking.setText(differenceResultYears(time))
        }

        // Only whole days count; for example 10 cigarettes with daysThatSmoke 5 over 14 days gives
        // 10 × 5 / 7 × 14 = 100.
        calculoAhorrados = numberOfCigarettes.toDouble() * daysThatSmoke / 7 * intDaysFromTime(time)
        binding.savedCigarettes1.setText((totalAhorrados + Math.round(calculoAhorrados).toInt()).toString())


        //Dinero
        var dineroDouble: Double = ((totalAhorrados + Math.round(calculoAhorrados)).toDouble() / cigarrosPorCajetilla * costoDelPaquete)
        // Text to strip from the currency symbol
        val removeNumbers = "\\w"
        // Get the symbol
        val symbol = Currency.getInstance(Locale.getDefault()).symbol.replace(removeNumbers.toRegex(), "")
        // Format the number
        val df = DecimalFormat("###,###,###.##")
        val result = symbol + df.format(dineroDouble).toString()

        binding.dinero.setText(result)

    }

    /**
     * The thresholds are checked in ascending order and every passing one unlocks its icon and
     * overwrites the limits, so the highest one passed wins; at 40 days, i2 to i6 unlock and the
     * range is 30 to 60.
     */
    private fun configScreen() {

        // Holds for any non-negative day count, so each call starts from the 0 to 3 range before
        // later checks raise it.
        if (intDaysFromTime(time) >= 0) {
            thisLimit = 0
            nextLimit = 3
        }

        if (intDaysFromTime(time) >= 3) {
            binding.i2.setImageResource(R.drawable.ico2)
            binding.t2.setTextColor(Color.WHITE)
            thisLimit = 3
            nextLimit = 7
        }
        if (intDaysFromTime(time) >= 7) {
            binding.i3.setImageResource(R.drawable.ico3)
            binding.t3.setTextColor(Color.WHITE)
            thisLimit = 7
            nextLimit = 14
        }
        if (intDaysFromTime(time) >= 14) {
            binding.i4.setImageResource(R.drawable.ico4)
            binding.t4.setTextColor(Color.WHITE)
            thisLimit = 14
            nextLimit = 21
        }
        if (intDaysFromTime(time) >= 21) {
            binding.i5.setImageResource(R.drawable.ico5)
            binding.t5.setTextColor(Color.WHITE)
            thisLimit = 21
            nextLimit = 30
        }
        if (intDaysFromTime(time) >= 30) {
            binding.i6.setImageResource(R.drawable.ico6)
            binding.t6.setTextColor(Color.WHITE)
            thisLimit = 30
            nextLimit = 60
        }
        if (intDaysFromTime(time) >= 60) {
            binding.i7.setImageResource(R.drawable.ico7)
            binding.t7.setTextColor(Color.WHITE)
            thisLimit = 60
            nextLimit = 90
        }
        if (intDaysFromTime(time) >= 90) {
            binding.i8.setImageResource(R.drawable.ico8)
            binding.t8.setTextColor(Color.WHITE)
            thisLimit = 90
            nextLimit = 180
        }
        if (intDaysFromTime(time) >= 180) {
            binding.i9.setImageResource(R.drawable.ico9)
            binding.t9.setTextColor(Color.WHITE)
            thisLimit = 180
            nextLimit = 365
        }
        if (intDaysFromTime(time) >= 365) {
            binding.i10.setImageResource(R.drawable.ico10)
            binding.t10.setTextColor(Color.WHITE)
            thisLimit = 365
            nextLimit = 730
        }
        if (intDaysFromTime(time) >= 730) {
            binding.i11.setImageResource(R.drawable.ico11)
            binding.t11.setTextColor(Color.WHITE)
            thisLimit = 730
            nextLimit = 1095
        }
        // At 1095 days the limits stay at 730 and 1095, but the countdown and progress bar are
        // hidden, so the block below is skipped.
        if (intDaysFromTime(time) >= 1095) {
            binding.i12.setImageResource(R.drawable.ico12)
            binding.t12.setTextColor(Color.WHITE)
            binding.nextOneIn.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }

        if (binding.nextOneIn.visibility == View.VISIBLE) {

            // 8.64E07 is the number of milliseconds in a day; at 40 days elapsed with nextLimit
            // 60, 20 days remain out of a 30-day range, so the progress is 100 − 66.7, which
            // truncates to 33.
            val timeFaltante:Long = (finishingPoint + (nextLimit * 8.64E07).toLong()) - Date().time
            val timeLimits:Long = ((nextLimit - thisLimit) * 8.64E07).toLong()

            binding.progressBar.setProgress((100.0 - timeFaltante * 100.0 / timeLimits).toInt())

            // Shows whole days while at least one full day remains, then switches to an hours,
            // minutes and seconds countdown.
            if (intDaysFromTime(timeFaltante) > 0) {
                binding.nextOneIn.setText(getString(R.string.next_achievement_in, differenceResultDay(timeFaltante)))
            } else {
                binding.nextOneIn.setText(getString(R.string.next_achievement_in, differenceResultHourMinuteSecond(timeFaltante)))
            }
        }


    }

    /**
     * Sets one exact alarm per milestone day, each measured from the stored FinishingPoint rather
     * than the field, so the saved value must be written before this is called.
     */
    fun scheduleNotificationsFinished() {

        val finishingPointPrefs = getSharedPreferences("FinishingPoint", Context.MODE_PRIVATE)
        var storedFinishingPoint: Long = finishingPointPrefs.getLong("FinishingPoint", 0)

        var notificationsShared = getSharedPreferences("Notifications", Context.MODE_PRIVATE)
        // Notifications are on unless something has saved false under this key.
        var notificationsCheck = notificationsShared.getBoolean("Notifications", true)
        Log.d("Notifications", notificationsCheck.toString())

        if (notificationsCheck) {

            val milestones = arrayListOf(3, 7, 14, 21, 30, 60, 90, 180, 365, 730, 1095)

            for (i in 0 until 11) {
                val intent = Intent(applicationContext, NotificationReceiver2::class.java)
                // Request codes i + 3 (3 to 13) give each milestone its own PendingIntent, so
                // calling this again replaces the earlier alarms instead of adding to them.
                val pendingIntent = PendingIntent.getBroadcast(
                    applicationContext,
                    i + 3,
                    intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val alarmManager =
                        getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    if (alarmManager.canScheduleExactAlarms()) {
                        // A wall-clock alarm that wakes the device; for milestone 7 it fires
                        // 604,800,000 ms after the start timestamp.
                        alarmManager.setExact(
                            AlarmManager.RTC_WAKEUP,
                            storedFinishingPoint + (milestones[i] * 8.64E07).toLong(),
                            pendingIntent
                        )
                        Log.d("Notification scheduled:", (i).toString())
                    } else {
                        // When exact alarms are not allowed, notifications are saved as off, so
                        // later calls skip the whole loop.
                        var notificationsShared = getSharedPreferences("Notifications", Context.MODE_PRIVATE)
                        var notificationsEditor = notificationsShared.edit()
                        notificationsEditor.putBoolean("Notifications", false)
                        notificationsEditor.apply()
                        Log.d("Notifications", notificationsCheck.toString())
                    }
                }
            }
        }

    }

}
