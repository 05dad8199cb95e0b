/*
 * Tests the reflective bridge to the channel SDK. callJcSdk answers null for a method name it
 * cannot call, including an empty name, and Boolean.FALSE for isRewardVideoReady.
 * ChannelSdkHandler, used as a reflection InvocationHandler, maps ChannelSDKListener callbacks
 * onto differently named ChannelSdkListener methods and passes the arguments through.
 */
package com.jc.gameAdapter.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorsatro.gameengine.AdsManager;
import com.jc.gameAdapter.bridge.proxy.ChannelSdkHandler;
import com.jc.gameAdapter.listeners.ChannelSDKListener;
import com.jc.gameAdapter.listeners.ChannelSdkListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelBridgeTest {
    @Test
    public void callOfAMissingSdkMethodAnswersNull() {
        assertNull(JcSdkReflector.callJcSdk("requestSplashAd"));
        assertNull(JcSdkReflector.callJcSdk(""));
        assertEquals(Boolean.FALSE, JcSdkReflector.callJcSdk("isRewardVideoReady"));
    }

    @Test
    public void handlerRoutesSdkCallbacksByName() throws Exception {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records each call as the method name followed by its arguments, or by
        // nothing when there are none.
        ChannelSdkListener recorder = (ChannelSdkListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ChannelSdkListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : List.of(args)));
                    return null;
                });
        ChannelSdkHandler handler = new ChannelSdkHandler(recorder);

        handler.invoke(null, ChannelSDKListener.class.getMethod("onChannelShowVideoFailure", String.class, String.class),
                new Object[] {"1002", "no video loaded"});
        handler.invoke(null, ChannelSDKListener.class.getMethod("onChannelRewarded", boolean.class), new Object[] {false});
        // onChannelShowVideoFailure becomes onVideoShowFailure, and onChannelRewarded becomes
        // onRewarded. The Object.toString call is not routed, so the list holds only the two
        // calls.
        handler.invoke(null, Object.class.getMethod("toString"), null);
        assertEquals(List.of("onVideoShowFailure[1002, no video loaded]", "onRewarded[false]"), calls);

        new ChannelSdkHandler(AdsManager.getInstance())
                .invoke(null, ChannelSDKListener.class.getMethod("onChannelRewarded", boolean.class), new Object[] {false});
        // With AdsManager as the target, onRewarded(false) produces no engine call.
        assertTrue(ShadowLog.getLogsForTag("Engine").isEmpty());
    }
}
