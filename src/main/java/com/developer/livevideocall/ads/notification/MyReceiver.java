/*
 * Each alarm broadcast runs the same slot check as the notification job, so both paths read and
 * update the same TIME_SLOT pref.
 */
package com.developer.livevideocall.ads.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The repeating alarm set by AdManager.scheduleNotificationJob.
 */
public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationService.notifyIfDue(context);
    }
}
