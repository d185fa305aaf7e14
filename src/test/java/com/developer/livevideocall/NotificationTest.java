/*
 * Drives the notification code through its saved preferences: NOTI_TIME is a pipe-separated list
 * of hours that AdManager.showNotificationSlotFound turns into a JSON array of slots stored under
 * TIME_SLOT. The service, the scheduled job and the receiver then read those preferences to post
 * the NOTI_TEXT notification. Both tests share the app context and its preferences through
 * AdsFixture.app(), so each writes the keys it checks before calling the code under test.
 */
package com.developer.livevideocall;

import static com.developer.livevideocall.AdsFixture.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.developer.livevideocall.ads.notification.DataFlairService;
import com.developer.livevideocall.ads.notification.MyReceiver;

import app.ads3.AdManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotification;

/** Notifications: time slots from noti_time, and the service, job and alarm that post NOTI_TEXT. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void notiTimeBecomesSlotsKeepingWhatWasDone() throws Exception {
        // Three hours give three slots, each running from one hour to the next: 8 to 14, 14 to 20,
        // and 20 back to 8.
        AdManager.savePrefString(app(), "NOTI_TIME", "8|14|20");
        // A saved 8 to 14 slot already marked done; the assertions below show that the rebuild
        // keeps that flag for the matching slot instead of resetting it.
        AdManager.savePrefString(app(), "TIME_SLOT", "[{\"fromhour\":8,\"tohour\":14,\"noti_done\":true}]");
        AdManager.showNotificationSlotFound(app());
        // The slots are read back from the preference string, so the test checks what later
        // readers of TIME_SLOT will see.
        JSONArray slots = new JSONArray(AdManager.getPrefString(app(), "TIME_SLOT", ""));
        assertEquals(3, slots.length());
        // optString returns the stored boolean in its text form, hence the comparison with the
        // string "true".
        assertEquals("true", slots.getJSONObject(0).optString("noti_done"));
        assertEquals(14.0, slots.getJSONObject(1).getDouble("fromhour"), 0);
        // the last slot wraps round to the first hour
        assertEquals(20.0, slots.getJSONObject(2).getDouble("fromhour"), 0);
        assertEquals(8.0, slots.getJSONObject(2).getDouble("tohour"), 0);
        // The new slot starts out not done.
        assertEquals(false, slots.getJSONObject(2).getBoolean("noti_done"));

        // a config without noti_time: NOTI_TIME empty, the slots stay as they are
        AdManager.savePrefString(app(), "NOTI_TIME", "");
        AdManager.showNotificationSlotFound(app());
        // Comparing against the array captured earlier shows that the empty NOTI_TIME left
        // TIME_SLOT unchanged.
        assertEquals(slots.toString(), AdManager.getPrefString(app(), "TIME_SLOT", ""));
    }

    @Test
    public void serviceSchedulesTheJobAndAlarmThatPostTheTextOncePerSlot() {
        // The service and receiver read these preferences; the text is what the posted
        // notification must show.
        AdManager.savePrefString(app(), "IS_NOTIFICATION", "1");
        AdManager.savePrefString(app(), "NOTI_TEXT", "Someone is waiting");
        // two slots that cover the whole day
        AdManager.savePrefString(app(), "NOTI_TIME", "0|12");
        AdManager.showNotificationSlotFound(app());

        // startCommand(0, 1) passes no flags and start id 1; afterwards the service must have left
        // a pending job with id 121 and an alarm with the platform.
        Robolectric.buildService(DataFlairService.class).create().startCommand(0, 1);
        assertNotNull(((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(121));
        assertNotNull(shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        // The second delivery falls in the same slot, so the count of one below checks that a slot
        // posts only once.
        new MyReceiver().onReceive(app(), new Intent());
        new MyReceiver().onReceive(app(), new Intent());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The content text is read through the notification's shadow, since the posted
        // notification is a framework object.
        assertEquals("Someone is waiting", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText());
    }
}
