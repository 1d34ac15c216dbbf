package com.obbevio.alive;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/*
 * Helper class for showing notifications.
 * This class makes heavy use of the {@link NotificationCompat.Builder} helper
 * class to create notifications in a backward-compatible way.
 */
class NotificationHelper1 {
    /**
     * The unique identifier for this type of notification.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "334433";

    /**
     * Source of the strings, the light color and the notification service; it must remain usable
     * until createNotification finishes.
     */
    private Context mContext;

    NotificationHelper1(Context context) {
        mContext = context;
    }

    /**
     * Posts the reminder with id 2. It differs from ids 0 and 3, so it shows beside the other
     * helpers' notifications, and a repeat call replaces it.
     */
    void createNotification() {
        /**
         * Create PendingIntent
         */
        Intent intent = new Intent(mContext, NotificationReceiver1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent startActivityIntent = new Intent(mContext, MainActivity.class);
        startActivityIntent.setAction(Intent.ACTION_MAIN);
        startActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // NEW_TASK plus CLEAR_TASK means a tap starts MainActivity in a new task and removes
        // whatever that task held.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

        startActivityIntent.setFlags(flags);

        // This request code and intent match the other helpers, so the system returns one shared
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, startActivityIntent, PendingIntent.FLAG_IMMUTABLE);

        /**
         * Create Notification using NotificationCompat.Builder
         */
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                // Set required fields, including the small icon, the
                // notification title, and text.
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(mContext.getString(R.string.remembe_to_notif))
                .setContentText(mContext.getString(R.string.just_a_reminder))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.just_a_reminder)))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);


        // Get an instance of the Notification manager
        NotificationManager manager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Android Oreo notification channel

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /**
             * Create a NotificationChannel
             */
            String notificationChannelName = "ALIVE FIRST";

            // set importance
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Each helper has its own channel id, so users can adjust each kind separately. A
            // re-created channel keeps its original importance, lights and vibration.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, notificationChannelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(mContext.getColor(R.color.brighterBlue));
            notificationChannel.enableVibration(true);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            manager.createNotificationChannel(notificationChannel);
        }

        // Build the notification and notify it using Notification Manager.
        manager.notify(2, builder.build());

    }

}
