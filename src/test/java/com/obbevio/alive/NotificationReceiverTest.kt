/*
 * Calls each notification receiver's onReceive directly, then checks through the shadow
 * notification manager the notification posted under that receiver's id: its title, its channel
 * id, and that the channel is registered with the manager.
 */
package com.obbevio.alive

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationReceiverTest : AppTest() {
    @Test
    fun eachAlarmPostsItsNotificationOnItsChannel() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val cases = listOf(
            Triple(NotificationReceiver(), 0, R.string.you_can_smoke_now) to "221122",
            Triple(NotificationReceiver1(), 2, R.string.remembe_to_notif) to "334433",
            Triple(NotificationReceiver2(), 3, R.string.achievement_unlocked) to "991177")
        for ((case, channel) in cases) {
            val (receiver: BroadcastReceiver, id, title) = case
            receiver.onReceive(context, Intent(context, receiver.javaClass))
            val posted = shadowOf(manager).getNotification(id)
            assertEquals(context.getString(title), shadowOf(posted).contentTitle)
            assertEquals(channel, posted.channelId)
            // getNotificationChannel gives null for a channel that is not registered, so .id would
            // throw there.
            assertEquals(channel, manager.getNotificationChannel(channel).id)
        }
    }
}
