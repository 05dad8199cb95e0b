/*
 * Checks that openOtherApp starts an activity only for a package that has a launch intent, using
 * the app's own package as the installed one.
 */
package com.dorsatro.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dorsatro.secretlove4.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenOtherAppTest {
    @Test
    public void startsAPackageOnlyWhenItHasALaunchIntent() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        CommonFunction.getInstance().openOtherApp("com.example.missing");
        // For an unknown package, no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        CommonFunction.getInstance().openOtherApp("com.dorsatro.secretlove4");
        // The app's own launch intent resolves to AppActivity.
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
