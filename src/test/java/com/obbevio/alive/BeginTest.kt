/*
 * Walks the Begin screen from stored habits. The greeting label is the very_good string, a space
 * and the stored name, and Notifications is stored as false on launch. Checking the reminder
 * switch stores true and schedules one alarm at 8:30 whose PendingIntent targets
 * NotificationReceiver1. The understood button then starts Daily.
 */
package com.obbevio.alive

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BeginTest : AppTest() {
    @Test
    fun greetsSetsTheMorningReminderAndOpensDaily() {
        storeHabits()
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val begin = launch(Begin::class.java)
        assertEquals(begin.getString(R.string.very_good) + " Ana", begin.findViewById<TextView>(R.id.veryGood)!!.text.toString())
        assertEquals(false, stored("Notifications"))
        begin.findViewById<SwitchCompat>(R.id.switchReminder)!!.isChecked = true
        idle()
        assertEquals(true, stored("Notifications"))
        // single() fails unless exactly one alarm is scheduled.
        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        // The trigger time is read in the default time zone, so 8:30 is local clock time.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        assertEquals(NotificationReceiver1::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        begin.findViewById<View>(R.id.understood)!!.performClick()
        assertEquals(Daily::class.java.name, started(begin))
    }
}
