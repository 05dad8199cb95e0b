/*
 * Sends broadcasts straight to the NotificationCenter receiver and checks two things: whether a
 * notification is posted for the intent's NotifID extra, and what happens to the stored NotifList.
 */
package com.dorsatro.gameengine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game is not running in this process: CommonFunction's list is not loaded. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

    private int deliver(String id) {
        // The list is reset on every call, so repeated deliver calls in one test start from the
        // same two entries.
        sp.edit().putString("NotifList", "lives,0:daily,1:").commit();
        context.sendBroadcast(new Intent(context, NotificationCenter.class)
                .putExtra("NotifID", id).putExtra("NotifMsg", "Come back").putExtra("NotifTag", "daily"));
        // The broadcast is delivered on the main looper, so the looper is idled to run the
        // receiver before the posted notifications are counted.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(context.getSystemService(NotificationManager.class)).size();
    }

    @Test
    public void deliveryDropsTheEntryFromTheStoredList() {
        assertEquals(1, deliver("1"));
        assertEquals("lives,0:", sp.getString("NotifList", null));
    }

    @Test
    public void intentWithoutValidIdPostsNothing() {
        // A non-numeric id and a missing id both post nothing. The stored list is left as it was,
        // even after the second reset.
        assertEquals(0, deliver("soon"));
        assertEquals(0, deliver(null));
        assertEquals("lives,0:daily,1:", sp.getString("NotifList", null));
    }
}
