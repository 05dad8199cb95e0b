/*
 * Checks the device and app queries on the CommonFunction singleton. The test launches AppActivity
 * first and only then calls getInstance, because the queries depend on that launch.
 */
package com.dorsatro.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorsatro.secretlove4.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void deviceAndAppInfo() {
        Robolectric.buildActivity(AppActivity.class).setup();
        CommonFunction common = CommonFunction.getInstance();

        assertEquals("com.dorsatro.secretlove4", common.getPackageName());
        assertEquals("1.0", common.getPackageVersion());
        ShadowBuild.setModel("Pixel Tablet Ultra Wide Edition 2");
        // The 33-character model name comes back cut to its first 25 characters.
        assertEquals("Pixel Tablet Ultra Wide E", common.getModelName());
        Locale.setDefault(Locale.JAPAN);
        assertEquals("JP", common.getRegion());
        long now = System.currentTimeMillis() / 1000;
        // getCurrentTime is in seconds, and one second of slack covers a tick between the two
        // readings.
        assertTrue(Math.abs(common.getCurrentTime() - now) <= 1);
        assertTrue(common.isAppInstalled("com.dorsatro.secretlove4"));
        assertFalse(common.isAppInstalled("com.example.missing"));

        // The default screen does not count as a tablet; the large and xlarge size qualifiers both
        // do.
        assertFalse(common.isTablet());
        RuntimeEnvironment.setQualifiers("large");
        assertTrue(common.isTablet());
        RuntimeEnvironment.setQualifiers("xlarge");
        assertTrue(common.isTablet());
    }
}
