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
class NotificationHelper {
    /**
     * The unique identifier for this type of notification.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "221122";

    /**
     * Supplies the strings, the light color and the notification service, so it must stay usable
     * until createNotification returns.
     */
    private Context mContext;

    NotificationHelper(Context context) {
        mContext = context;
    }

    /**
     * Posts the you_can_smoke_now notification under id 0. Calling it again replaces the one on
     * screen instead of adding a second.
     */
    void createNotification() {
        /**
         * Create PendingIntent
         */
        Intent intent = new Intent(mContext, NotificationReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent startActivityIntent = new Intent(mContext, MainActivity.class);
        startActivityIntent.setAction(Intent.ACTION_MAIN);
        startActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // CLEAR_TASK together with NEW_TASK makes a tap start MainActivity in a fresh task and
        // drop the activities already in it.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

        startActivityIntent.setFlags(flags);

        // Request code 0 with an equal intent means all three helpers get the same PendingIntent.
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, startActivityIntent, PendingIntent.FLAG_IMMUTABLE);

        /**
         * Create Notification using NotificationCompat.Builder
         */
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                // Set required fields, including the small icon, the
                // notification title, and text.
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(mContext.getString(R.string.you_can_smoke_now))
                .setContentText(mContext.getString(R.string.you_dont_have_todo_it))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.you_dont_have_todo_it)))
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
            String notificationChannelName = "ALIVE NOTIFICATIONS";

            // set importance
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Creating a channel that already exists changes at most its name. Importance, lights
            // and vibration keep the values from the first creation.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, notificationChannelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(mContext.getColor(R.color.brighterBlue));
            notificationChannel.enableVibration(true);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            manager.createNotificationChannel(notificationChannel);
        }

        // Build the notification and notify it using Notification Manager.
        manager.notify(0, builder.build());

    }

}
