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
class NotificationHelper2 {
    /**
     * The unique identifier for this type of notification.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "991177";

    /**
     * Gives access to strings, the light color and the notification service; it must outlive the
     * createNotification call.
     */
    private Context mContext;

    NotificationHelper2(Context context) {
        mContext = context;
    }

    /**
     * Posts the achievement notification as id 3, apart from ids 0 and 2. Each call replaces the
     * one already shown.
     */
    void createNotification() {
        /**
         * Create PendingIntent
         */
        Intent intent = new Intent(mContext, NotificationReceiver2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent startActivityIntent = new Intent(mContext, MainActivity.class);
        startActivityIntent.setAction(Intent.ACTION_MAIN);
        startActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Together these flags open MainActivity in a cleared task, with no earlier activities
        // left behind it.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

        startActivityIntent.setFlags(flags);

        // The request code and intent are equal to those in the other helpers, so one
        // PendingIntent is reused for all three.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, startActivityIntent, PendingIntent.FLAG_IMMUTABLE);

        /**
         * Create Notification using NotificationCompat.Builder
         */
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                // Set required fields, including the small icon, the
                // notification title, and text.
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(mContext.getString(R.string.achievement_unlocked))
                .setContentText(mContext.getString(R.string.congratulations_finish))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.congratulations_finish)))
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
            String notificationChannelName = "ALIVE SECOND";

            // set importance
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Repeated creation is allowed on every call. Only the first creation fixes
            // importance, lights and vibration on a device.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, notificationChannelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(mContext.getColor(R.color.brighterBlue));
            notificationChannel.enableVibration(true);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            manager.createNotificationChannel(notificationChannel);
        }

        // Build the notification and notify it using Notification Manager.
        manager.notify(3, builder.build());

    }

}
