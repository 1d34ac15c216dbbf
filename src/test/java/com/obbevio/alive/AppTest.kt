package com.obbevio.alive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.TestStore
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Runs each test in the app's host with a fresh store; helpers store what earlier screens leave. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun resetStore() = TestStore.reset()

    /** Stores a value the way the app does: one preferences file per key, named after it. */
    fun store(key: String, value: Any) {
        val editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.commit()
    }

    fun stored(key: String): Any? = context.getSharedPreferences(key, Context.MODE_PRIVATE).all[key]

    /** The habits that DataEntry and Hours leave: 20 a day, packs of 20 at 5.0, 16 hours. */
    fun storeHabits(days: Int = 7) {
        store("Name", "Ana")
        store("NumberOfCigarettes", 20)
        store("CigarettesPerPackage", 20)
        store("CostOfPack", 5.0f)
        store("daysThatSmoke", days)
        store("smokesDaily", days == 7)
        store("horas", 16)
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Screens' java.util.Timer ticks run in real time and post to the main looper. */
    fun realTimeTicks() = repeat(40) {
        Thread.sleep(50)
        idle()
    }

    /** Taps each buy button in turn and counts the purchase flows that the screen logged as ended unpaid. */
    fun unpaidEnds(activity: Activity, tag: String, vararg buttons: Int): Int {
        for (button in buttons) {
            activity.findViewById<android.view.View>(button)!!.performClick()
            idle()
        }
        return ShadowLog.getLogsForTag(tag).count { it.msg.startsWith("Purchases Failed") }
    }

    /** The name of the activity that this one started last, or null. */
    fun started(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className
}
