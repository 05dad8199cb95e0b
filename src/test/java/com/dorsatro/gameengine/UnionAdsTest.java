/*
 * Tests interstitial and video ads through CommonFunction after initUnion. Creating an ad makes it
 * ready. Showing it reports start, reward and close, and uses up the readiness. Calls to the
 * engine are read back as log messages under the "Engine" tag.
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
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnionAdsTest {
    private static List<String> engineCalls() {
        List<String> calls = ShadowLog.getLogsForTag("Engine").stream().map(item -> item.msg).collect(Collectors.toList());
        // Clearing the log after reading it means each list holds only the calls from one phase.
        ShadowLog.clear();
        return calls;
    }

    @Test
    public void adsRequestedByTheEngineReportBackToIt() {
        Robolectric.buildActivity(AppActivity.class).setup();
        CommonFunction common = CommonFunction.getInstance();
        common.initUnion("app-id");

        common.createUnionInterstitial("inter-id");
        assertTrue(common.isUnionInterstitialReady());
        common.showUnionInterstitial(false);
        // A shown interstitial is no longer ready until it is created again.
        assertFalse(common.isUnionInterstitialReady());
        assertEquals(List.of("onAdsInterstitialReady", "onAdsInterstitialStarted", "onAdsInterstitialReward",
                "onAdsInterstitialClosed"), engineCalls());

        common.createUnionVideo("video-id");
        assertTrue(common.isUnionVideoReady());
        common.showUnionVideo();
        assertFalse(common.isUnionVideoReady());
        // The second show finds no ready video, so only onAdsVideoFailed is reported.
        common.showUnionVideo();
        assertEquals(List.of("onAdsVideoReady", "onAdsVideoStarted", "onAdsVideoReward", "onAdsVideoClosed",
                "onAdsVideoFailed"), engineCalls());
    }
}
