/*
 * On each broadcast, hands the received context to a NotificationHelper2, which posts notification
 * id 3; the intent is unused.
 */
package com.obbevio.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper2 helper = new NotificationHelper2(context);
        helper.createNotification();
    }
}
