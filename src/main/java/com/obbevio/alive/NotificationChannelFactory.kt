/*
 * Wraps the NotificationChannel constructor, passing id, name and importance through unchanged.
 */
package com.obbevio.alive

import android.app.NotificationChannel

object NotificationChannelFactory {
    fun createNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }
}
