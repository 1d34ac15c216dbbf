/*
 * On each broadcast, hands the received context to a NotificationHelper to post notification id 0;
 * the intent is unused.
 */
package com.obbevio.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper helper = new NotificationHelper(context);
        helper.createNotification();
    }
}
