/*
 * Tests local notification scheduling through CommonFunction. Each scheduleNotification call
 * appends "tag,id:" to the NotifList preference and sets an alarm whose PendingIntent request code
 * is that id. Cancelling removes both the entry and the alarm. alarmsById reads the shadow
 * AlarmManager's alarms into a TreeMap keyed by request code, so assertions can look alarms up by
 * id and see the keys in ascending order.
 */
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
        // The trigger lands 2 h 30 min after the call: 7,200,000 + 1,800,000 = 9,000,000 ms, which
        // is the offset checked below. The repeat interval is the 2 hours.
        common.scheduleNotification("Come back", "daily", 2, 30, false, 150);
        common.scheduleNotification("Your gift is ready", "ABSOLUTE_gift", 0, 10, false, 0);
        long after = System.currentTimeMillis();

        // Ids count up from 0 in call order, and the list keeps insertion order.
        assertEquals("daily,0:ABSOLUTE_gift,1:", sp.getString("NotifList", null));
        Map<Integer, ScheduledAlarm> alarms = alarmsById();
        assertEquals(2, alarms.size());
        ScheduledAlarm daily = alarms.get(0);
        assertTrue(daily.triggerAtTime >= before + 9_000_000 && daily.triggerAtTime <= after + 9_000_000);
        assertEquals(2 * 60 * 60 * 1000L, daily.interval);
        ScheduledAlarm gift = alarms.get(1);
        assertTrue(gift.triggerAtTime >= before + 600_000 && gift.triggerAtTime <= after + 600_000);
        // The gift alarm, at 0 hours and 10 minutes (600,000 ms), has no repeat interval.
        assertEquals(0, gift.interval);

        assertTrue(common.isNotificationScheduled("daily"));
        assertFalse(common.isNotificationScheduled("weekly"));
        // getScheduledNotifications renders each entry as "tag id" on its own line, in list order.
        assertEquals("daily 0\nABSOLUTE_gift 1\n", common.getScheduledNotifications());

        // daily still holds id 0 at this point, so daily2 takes id 2; cancelling daily then
        // removes its entry and alarm 0 only.
        common.scheduleNotification("Still there?", "daily2", 5, 0, true, 0);
        common.cancelNotification("daily");
        assertEquals("ABSOLUTE_gift,1:daily2,2:", sp.getString("NotifList", null));
        assertEquals("[1, 2]", alarmsById().keySet().toString());

        common.cancelAllNotifications();
        // cancelAllNotifications removes daily2 and alarm 2, but the ABSOLUTE_gift entry and alarm
        // 1 survive.
        assertEquals("ABSOLUTE_gift,1:", sp.getString("NotifList", null));
        assertEquals("[1]", alarmsById().keySet().toString());

        // Ids now stand out of order on the list; the next one must step past both.
        common.scheduleNotification("New week", "weekly", 60, 0, false, 0);
        common.scheduleNotification("New month", "monthly", 240, 0, false, 0);
        // weekly takes the free id 0, and monthly passes over the taken ids 0 and 1 to get 2. Both
        // are appended after the surviving gift entry.
        assertEquals("ABSOLUTE_gift,1:weekly,0:monthly,2:", sp.getString("NotifList", null));
    }
}
