/*
 * Tests what AppActivity's launch sets up: the application singleton, the view hierarchy around
 * the GL view, init log lines for SDKBox and Crashlytics, and the notification list loaded from
 * preferences. It also checks that resume clears posted notifications. Two more tests show that
 * debug_build meta-data skips crash reporting and that an activity which is not the task root
 * skips setup.
 */
package com.dorsatro.secretlove4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorsatro.gameengine.CommonFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void launchBuildsTheGameAndClearsNotificationsOnResume() {
        Context context = RuntimeEnvironment.getApplication();
        // The list is stored before the activity is created, so the list read at the end must have
        // been loaded from this preference.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("NotifList", "daily,0:ABSOLUTE_gift,3:").commit();
        NotificationManager nm = context.getSystemService(NotificationManager.class);

        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class,
                new Intent(context, AppActivity.class).putExtra("source", "push")).create();
        // A notification is posted between create and resume; the count of 0 at the end shows that
        // resume cleared it.
        nm.notify(1, new Notification());
        AppActivity activity = controller.start().resume().visible().get();

        assertSame(context, SmartApplication.getInstance());
        ViewGroup frame = (ViewGroup) activity.getGLSurfaceView().getParent();
        // The GL view's parent holds three children, the second and third of them FrameLayouts.
        assertEquals(3, frame.getChildCount());
        assertTrue(frame.getChildAt(1) instanceof FrameLayout);
        assertTrue(frame.getChildAt(2) instanceof FrameLayout);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // That frame is the first child of the content view, and a RelativeLayout is the second.
        assertSame(frame, content.getChildAt(0));
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);

        assertTrue(logged("SmartApplication", "AppActivity onCreate(Bundle)"));
        assertTrue(logged("SmartApplication", "AppActivity onResume()"));
        assertTrue(logged("SDKBox", "init AppActivity"));
        // Extras from the launch intent are logged as key/value pairs.
        assertTrue(logged("AppActivity", "DBUG onCreate key[source] value[push]"));
        assertTrue(logged("Fabric", "Initializing Crashlytics for com.dorsatro.secretlove4"));
        assertEquals("daily 0\nABSOLUTE_gift 3\n", CommonFunction.getInstance().getScheduledNotifications());
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void debugBuildStartsNoCrashReporting() {
        Context context = RuntimeEnvironment.getApplication();
        // The debug_build flag is set in the package meta-data before launch, where setup reads
        // it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putBoolean("debug_build", true);

        Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(logged("SDKBox", "init AppActivity"));
        // SDKBox still initializes, but no Fabric line is logged at all.
        assertTrue(ShadowLog.getLogsForTag("Fabric").isEmpty());
    }

    @Test
    public void activityThatIsNotTheTaskRootSetsNothingUp() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // The flag has to be set before setup. onCreate still runs and logs, but no SDKBox init
        // follows.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();

        assertTrue(logged("SmartApplication", "AppActivity onCreate(Bundle)"));
        assertTrue(ShadowLog.getLogsForTag("SDKBox").stream().noneMatch(item -> item.msg.startsWith("init")));
    }
}
