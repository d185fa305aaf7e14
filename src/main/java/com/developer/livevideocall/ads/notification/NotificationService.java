/*
 * The job and the alarm receiver both call notifyIfDue. The slot list lives in the TIME_SLOT pref
 * as JSON and is rewritten after every check, so the noti_done flags carry over between runs.
 */
package com.developer.livevideocall.ads.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.developer.livevideocall.R;
import com.developer.livevideocall.ads.trendingapp.SplashActivity;

import app.ads3.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Job scheduled by AdManager.scheduleNotificationJob. Posts NOTI_TEXT once per TIME_SLOT: when
 * the current hour lies in a slot whose noti_done is false, and marks it done; slots the hour has
 * left are reset.
 */
public class NotificationService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        notifyIfDue(this);
        // All the work is done synchronously, so the job reports nothing still running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Nothing runs in the background that could be stopped, so the job asks for no reschedule.
        return false;
    }

    public static void notifyIfDue(Context context) {
        // A missing IS_NOTIFICATION pref counts as "0", so notifications stay off until it is set
        // to another value.
        if (AdManager.getPrefString(context, "IS_NOTIFICATION", "0").equals("0")) {
            return;
        }
        try {
            JSONArray timeSlots = new JSONArray(AdManager.getPrefString(context, "TIME_SLOT", "[]"));
            int hour = AdManager.getCurrentHour();
            for (int i = 0; i < timeSlots.length(); i++) {
                JSONObject slot = timeSlots.getJSONObject(i);
                double from = slot.optDouble("fromhour");
                double to = slot.optDouble("tohour");
                // The last slot wraps past midnight: 20 to 8 holds 22 and 3.
                boolean inSlot = from <= to ? hour >= from && hour < to : hour >= from || hour < to;
                // Only the first check inside a slot posts; later checks in the same slot find
                // noti_done already true.
                if (inSlot && !slot.optBoolean("noti_done")) {
                    postNotification(context, AdManager.getPrefString(context, "NOTI_TEXT", ""));
                }
                // For example, with slot 9 to 12, a check at 10 posts and stores true, one at 11
                // does nothing, and one at 13 stores false so the slot fires on its next visit.
                slot.put("noti_done", inSlot);
            }
            AdManager.savePrefString(context, "TIME_SLOT", timeSlots.toString());
        } catch (JSONException e) {
            // Malformed JSON ends the check before the save, so the stored slots stay as they
            // were.
            e.printStackTrace();
        }
    }

    public static void postNotification(Context context, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 and later require a channel before notifying; creating the same channel
            // again does no harm.
            manager.createNotificationChannel(new NotificationChannel("app_notification", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 121 makes each new post replace the previous one instead of stacking.
        manager.notify(121, new NotificationCompat.Builder(context, "app_notification")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
