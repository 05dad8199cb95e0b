package com.dorsatro.secretlove4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric, the app's Android host here, creates SmartApplication from the manifest
 * and launches AppActivity (create, start, resume); the app's log lines go to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
