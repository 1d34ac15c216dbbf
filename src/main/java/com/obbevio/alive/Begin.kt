/*
 * Serves as an onboarding screen: it greets the user by a stored name, offers a daily reminder
 * switch and then moves on to the Daily activity. The reminder state is kept both in the
 * notifications field and under the "Notifications" key of the "Notifications" preferences file,
 * and every path writes both together. On API 33 and above the switch starts off, and turning it
 * on asks for the notification permission; the permission result either schedules the reminder or
 * turns the switch and the stored flag back off. Below API 33 the switch starts on, and turning it
 * on schedules the reminder at once.
 */
package com.obbevio.alive

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.obbevio.alive.databinding.ActivityBeginBinding
import java.util.Calendar

class Begin : AppCompatActivity() {
    private var binding: ActivityBeginBinding? = null
    /**
     * Assigned again before each write, so it is always initialised before it is read.
     */
    lateinit var notificationsShared: SharedPreferences
    /**
     * In-memory copy of the stored reminder flag; each branch below sets it right before
     * persisting it.
     */
    var notifications = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_begin)
        binding = ActivityBeginBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        fullScreenCall(this)

        //String name for good reception
        val sharedPreferences: SharedPreferences = getSharedPreferences("Name",  MODE_PRIVATE)
        // If no name was saved, the default is appended after the space.
        val name =  sharedPreferences.getString("Name", "")
        binding?.veryGood?.text =  binding?.veryGood?.text.toString() + " " + name

        //Check for notifications request
        val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                dailyNotifications()
            } else {
                // A refused permission undoes the switch and stores false, so the screen and the
                // stored flag stay in step.
                binding?.switchReminder?.isChecked = false
                notifications = false
                notificationsShared = getSharedPreferences("Notifications", MODE_PRIVATE)
                val preferencesEditor: SharedPreferences.Editor = notificationsShared.edit()
                preferencesEditor.putBoolean("Notifications", notifications)
                preferencesEditor.apply()
                Log.d("Notifications", notifications.toString())
            }
        }
        // These initial isChecked changes happen before the listener below is attached, so they
        // only set the stored flag and schedule nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding?.switchReminder?.isChecked = false
            notifications = false
            notificationsShared = getSharedPreferences("Notifications", MODE_PRIVATE)
            val preferencesEditor: SharedPreferences.Editor = notificationsShared.edit()
            preferencesEditor.putBoolean("Notifications", notifications)
            preferencesEditor.apply()
            Log.d("Notifications", notifications.toString())
        } else {
            binding?.switchReminder?.isChecked = true
            notifications = true
            notificationsShared = getSharedPreferences("Notifications", MODE_PRIVATE)
            val preferencesEditor: SharedPreferences.Editor = notificationsShared.edit()
            preferencesEditor.putBoolean("Notifications", notifications)
            preferencesEditor.apply()
            Log.d("Notifications", notifications.toString())
        }

        binding?.switchReminder?.setOnCheckedChangeListener{ button, isChecked ->
            if(isChecked){
                // From API 33 on, posting notifications needs a runtime permission, so scheduling
                // waits for the launcher's result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    dailyNotifications()
                }
            } else {
                // Switching off only stores false; any alarm already set by dailyNotifications is
                // left in place.
                notifications = false
                notificationsShared = getSharedPreferences("Notifications", MODE_PRIVATE)
                val preferencesEditor: SharedPreferences.Editor = notificationsShared.edit()
                preferencesEditor.putBoolean("Notifications", notifications)
                preferencesEditor.apply()
                Log.d("Notifications", notifications.toString())
            }
        }

        binding?.understood?.setOnClickListener {
            val intent = Intent(this, Daily::class.java)
            startActivity(intent)
            // finish removes this screen from the back stack, so Back from Daily does not return
            // here.
            finish()
        }

    }
    //Schedules the reminder for 8:30 and stores that notifications are enabled
    fun dailyNotifications() {
        // The Calendar starts at the current moment, and only hour and minute are overwritten, so
        // seconds and milliseconds come from now.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 30)

        var reminderTime: Long = calendar.timeInMillis

        // If today's 8:30 has passed, move to tomorrow: at 9:00 the time is today 8:30, which is
        // earlier, so one day (86,400,000 ms) is added; at 7:00 today's 8:30 is kept.
        if (System.currentTimeMillis() > reminderTime) {
            reminderTime += AlarmManager.INTERVAL_DAY
        }

        val intent: Intent = Intent(applicationContext, NotificationReceiver1::class.java)
        // The fixed request code 2 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
        // call, so a new set replaces the alarm scheduled earlier instead of adding a second one.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            2,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager: AlarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // set schedules a single, non-repeating alarm that wakes the device; from API 19 on its
        // delivery time may be inexact.
        alarmManager.set(AlarmManager.RTC_WAKEUP, reminderTime, pendingIntent)
        notifications = true
        notificationsShared = getSharedPreferences("Notifications", MODE_PRIVATE)
        val preferencesEditor: SharedPreferences.Editor = notificationsShared.edit()
        preferencesEditor.putBoolean("Notifications", notifications)
        preferencesEditor.apply()
        // Reads the value back, with true as the default if the key were missing.
        Log.d("Notifications", notificationsShared.getBoolean("Notifications", true).toString())
    }
}
