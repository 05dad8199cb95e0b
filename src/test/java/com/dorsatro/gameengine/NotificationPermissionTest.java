/*
 * Tests registerNotifications in both permission states. With notifications enabled it returns
 * true and stores NotifReg as true. With them disabled it returns false and shows a dialog
 * carrying the request_permission_notification text. That dialog's positive button opens the
 * system notification settings for this app's package.
 */
package com.dorsatro.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.dorsatro.secretlove4.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {
    @Test
    public void registerStoresWhenGrantedAndOtherwiseOffersSettings() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        CommonFunction common = CommonFunction.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        NotificationManager nm = activity.getSystemService(NotificationManager.class);

        shadowOf(nm).setNotificationsEnabled(true);
        assertTrue(common.checkNotificationsPermission());
        common.unregisterNotifications();
        // The default passed to getBoolean is true, so this passes only if unregisterNotifications
        // actually stored false.
        assertFalse(sp.getBoolean("NotifReg", true));
        assertTrue(common.registerNotifications());
        // Here the default is false, so the assertion proves a stored true.
        assertTrue(sp.getBoolean("NotifReg", false));

        shadowOf(nm).setNotificationsEnabled(false);
        assertFalse(common.registerNotifications());
        // The dialog is posted to the main looper, so the looper is idled before reading the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(com.dorsatro.secretlove4.R.string.request_permission_notification),
                shadowOf(dialog).getMessage().toString());
        // The click handler's work also goes through the looper; idling it lets the settings
        // activity start before it is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.dorsatro.secretlove4", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
