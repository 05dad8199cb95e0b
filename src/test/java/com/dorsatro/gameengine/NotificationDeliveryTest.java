/*
 * Schedules two notifications, fires one alarm by sending its PendingIntent, and checks the
 * resulting notification. It then checks that the fired entry is gone from both the in-memory list
 * and the NotifList preference, while the other entry keeps its id.
 */
package com.dorsatro.gameengine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorsatro.secretlove4.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotification;

@RunWith(RobolectricTestRunner.class)
public class NotificationDeliveryTest {
    @Test
    public void firedAlarmPostsTheNotificationAndDropsItsEntry() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        CommonFunction common = CommonFunction.getInstance();
        // lives gets id 0 and fires after 5 minutes; daily gets id 1 and fires after 60 hours.
        common.scheduleNotification("Lives are full", "lives", 0, 5, false, 0);
        common.scheduleNotification("Come back", "daily", 60, 0, false, 0);

        shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation.send();
        // Sending the PendingIntent only queues the broadcast; idling the main looper runs the
        // receiver that posts the notification.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // The notification is looked up under id 0, the id the lives entry was given when
        // scheduled.
        Notification notification = shadowOf(nm).getNotification(0);
        ShadowNotification shown = shadowOf(notification);
        // The title is the app's fixed title, and the text is the scheduled message.
        assertEquals("Puzzle Game", shown.getContentTitle());
        assertEquals("Lives are full", shown.getContentText());
        // Tapping the notification opens AppActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
        // Only daily remains, still with id 1, in both the in-memory list and the preference.
        assertEquals("daily 1\n", common.getScheduledNotifications());
        assertEquals("daily,1:", PreferenceManager.getDefaultSharedPreferences(activity).getString("NotifList", null));
    }
}
