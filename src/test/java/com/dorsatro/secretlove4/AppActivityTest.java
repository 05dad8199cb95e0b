/*
 * Tests AppActivity's lifecycle hooks. An openurl extra opens a browsable VIEW intent both at
 * launch and on a new intent. The first back press moves focus to the game view and only the
 * second finishes the activity. Stopping clears the app session unless it is locked. Activity
 * results reach SDKBox before AdsUnion, which the test checks by the order of their log lines.
 */
package com.dorsatro.secretlove4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorsatro.gameengine.CommonFunction;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static void assertOpensUrl(Activity activity, String url) {
        // getNextStartedActivity removes the intent it returns, so each call checks only the
        // newest start.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse(url), view.getData());
    }

    @Test
    public void openurlExtraOpensTheUrlAtLaunchAndOnNewIntent() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class)
                .putExtra("openurl", "https://news.example/a");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
        assertOpensUrl(controller.get(), "https://news.example/a");

        // A new intent goes through onNewIntent rather than onCreate, and its openurl is opened
        // the same way.
        controller.newIntent(new Intent().putExtra("openurl", "https://news.example/b"));
        assertOpensUrl(controller.get(), "https://news.example/b");

        controller.newIntent(new Intent().putExtra("other", 1));
        // Without an openurl extra, nothing is started.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void backFocusesTheGameViewThenFinishes() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Cocos2dxGLSurfaceView view = Cocos2dxGLSurfaceView.getInstance();
        EditText input = new EditText(activity);
        ((ViewGroup) view.getParent()).addView(input);
        input.requestFocus();
        assertFalse(view.hasFocus());

        // The first press only gives focus back to the game view; the activity keeps running.
        activity.onBackPressed();
        assertTrue(view.hasFocus());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Both presses are logged by SDKBox, including the one that only moved focus.
        assertEquals(2, ShadowLog.getLogsForTag("SDKBox").stream().filter(item -> item.msg.startsWith("onBackPressed")).count());
    }

    @Test
    public void stopClearsTheSessionUnlessLocked() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        CommonFunction common = CommonFunction.getInstance();
        // The session is set after launch.
        assertTrue(common.getAppSession());
        common.setAppSessionLock(true);
        // With the lock set, stopping leaves the session in place.
        controller.pause().stop();
        assertTrue(common.getAppSession());

        common.setAppSessionLock(false);
        // The activity has to be restarted and resumed before it can be stopped again; with the
        // lock off, this stop clears the session.
        controller.restart().resume().pause().stop();
        assertFalse(common.getAppSession());
    }

    @Test
    public void activityResultGoesToSdkBoxThenToTheAdsManager() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent request = new Intent("com.example.PICK");
        activity.startActivityForResult(request, 7);
        // receiveResult delivers the result for request code 7 to onActivityResult.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());

        List<String> logs = ShadowLog.getLogs().stream().map(item -> item.tag + ": " + item.msg).collect(Collectors.toList());
        int sdkBox = logs.indexOf("SDKBox: onActivityResult 7: not consumed");
        int ads = logs.indexOf("AdsUnion: onActivityResult requestCode 7 resultCode " + Activity.RESULT_OK);
        // SDKBox logs the result as not consumed, and AdsUnion logs it later in the log, so SDKBox
        // gets it first.
        assertTrue(sdkBox >= 0 && ads > sdkBox);
    }
}
