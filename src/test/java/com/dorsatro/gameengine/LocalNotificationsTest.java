package com.dorsatro.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorsatro.secretlove4.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest {
    private AlarmManager alarmManager;

    private Map<Integer, ScheduledAlarm> alarmsById() {
        Map<Integer, ScheduledAlarm> alarms = new TreeMap<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarms.put(shadowOf(alarm.operation).getRequestCode(), alarm);
        }
        return alarms;
    }

    @Test
    public void scheduleFindAndCancelNotifications() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        alarmManager = activity.getSystemService(AlarmManager.class);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        CommonFunction common = CommonFunction.getInstance();

        long before = System.currentTimeMillis();
        common.scheduleNotification("Your gift is ready", "ABSOLUTE_gift", 0, 10, false, 0);
        common.scheduleNotification("Come back", "daily", 2, 30, false, 150);
        long after = System.currentTimeMillis();

        assertEquals("ABSOLUTE_gift,0:daily,1:", sp.getString("NotifList", null));
        Map<Integer, ScheduledAlarm> alarms = alarmsById();
        assertEquals(2, alarms.size());
        ScheduledAlarm gift = alarms.get(0);
        assertTrue(gift.triggerAtTime >= before + 10_000 && gift.triggerAtTime <= after + 10_000);
        assertEquals(0, gift.interval);
        ScheduledAlarm daily = alarms.get(1);
        assertTrue(daily.triggerAtTime >= before + 150_000 && daily.triggerAtTime <= after + 150_000);
        assertEquals(2 * 60 * 60 * 1000L, daily.interval);

        assertTrue(common.isNotificationScheduled("daily"));
        assertFalse(common.isNotificationScheduled("weekly"));
        assertEquals("ABSOLUTE_gift 0\ndaily 1\n", common.getScheduledNotifications());

        common.scheduleNotification("Still there?", "daily2", 5, 0, true, 0);
        common.cancelNotification("daily");
        assertEquals("ABSOLUTE_gift,0:daily2,2:", sp.getString("NotifList", null));
        assertEquals("[0, 2]", alarmsById().keySet().toString());

        common.cancelAllNotifications();
        assertEquals("ABSOLUTE_gift,0:", sp.getString("NotifList", null));
        assertEquals("[0]", alarmsById().keySet().toString());

        common.scheduleNotification("New week", "weekly", 60, 0, false, 0);
        assertEquals("ABSOLUTE_gift,0:weekly,1:", sp.getString("NotifList", null));
    }
}
