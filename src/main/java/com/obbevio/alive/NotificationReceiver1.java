/*
 * On each broadcast, hands the received context to a NotificationHelper1, which posts notification
 * id 2; the intent is unused.
 */
package com.obbevio.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver1 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper1 helper = new NotificationHelper1(context);
        helper.createNotification();
    }
}
