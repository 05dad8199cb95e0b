/*
 * Stand-in for the ad channel SDK; the ad service is not rebuilt. It keeps the listener given to
 * init and one loaded slot per ad kind: a request loads an ad, a show on a loaded ad reports shown,
 * (video) rewarded and closed and unloads it, a show with nothing loaded reports a failure.
 */
package com.jc.jinchanlib;

import android.app.Activity;

import com.jc.gameAdapter.listeners.ChannelSDKListener;

public class JCSDK {
	private static ChannelSDKListener listener;
	private static boolean interLoaded = false;
	private static boolean videoLoaded = false;

	public void init(Activity activity, ChannelSDKListener channelListener) {
		listener = channelListener;
		listener.onChannelSDKInitSuccess();
	}

	public static void requestInterAd() {
		interLoaded = true;
		listener.onChannelRequestInterSuccess();
	}

	public static boolean isInterAdReady() {
		return interLoaded;
	}

	public static void showInterAd() {
		if (!interLoaded) {
			listener.onChannelShowInterFailure("1001", "no interstitial loaded");
			return;
		}
		interLoaded = false;
		listener.onChannelShowInterSuccess();
		listener.onChannelInterClosed();
	}

	public static void requestVideo() {
		videoLoaded = true;
		listener.onChannelRequestVideoSuccess();
	}

	public static boolean isRewardVideoReady() {
		return videoLoaded;
	}

	public static void showRewardVideo() {
		if (!videoLoaded) {
			listener.onChannelShowVideoFailure("1002", "no video loaded");
			return;
		}
		videoLoaded = false;
		listener.onChannelShowVideoSuccess();
		listener.onChannelRewarded(true);
		listener.onChannelVideoClosed();
	}
}
