package com.developer.livevideocall.ads.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ads3.AdManager;

/**
 * Started by MainActivity when notifications are on: schedules NotificationService and the
 * MyReceiver alarm.
 */
public class DataFlairService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AdManager.scheduleNotificationJob(this);
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
