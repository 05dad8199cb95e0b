/*
 * Static entry points that a game calls to start the channel SDK and drive interstitial and
 * rewarded-video ads. Each call is forwarded by method name through JcSdkReflector, and the two
 * readiness checks return the SDK's boolean. init wraps the caller's listener in a
 * ChannelSdkHandler so that SDK callbacks reach it.
 */
package com.jc.gameAdapter;

import android.app.Activity;
import android.widget.Toast;

import com.jc.gameAdapter.bridge.JcSdkReflector;
import com.jc.gameAdapter.bridge.proxy.ChannelSdkHandler;
import com.jc.gameAdapter.listeners.ChannelSdkListener;

import java.util.List;
import java.util.Vector;

public final class JcSdkAdapter {

	// The channel SDK ships with the app; while this is false every call below only shows a toast.
	private static boolean sdkReady = true;
	/**
	 * Cleared after the first registration, so a later init only updates activity and shows a
	 * toast. It is volatile so the change is seen across threads.
	 */
	private static volatile boolean initPending = true;
	private static Activity activity;
	static ChannelSdkHandler listener = null;
	private static List<Object> pendingCalls = new Vector<Object>();
	private static List<Object> pendingEvents = new Vector<Object>();


	/**
	 * activity is stored before the check so that showToast can use it later.
	 */
	public static void init(Activity act, ChannelSdkListener listener) {
		activity = act;
		if(sdkReady && initPending){
			JcSdkReflector.registerListener(new ChannelSdkHandler(listener), "com.jc.gameAdapter.listeners.ChannelSDKListener", "init", act);
			initPending = false;
		}else{
			showToast("\u8c03\u7528[init]\u63a5\u53e3\u6210\u529f");
		}
	}

	public static void requestInterstitialAd() {
		if(sdkReady){
			JcSdkReflector.callJcSdk("requestInterAd");
		}else{
			showToast("\u8c03\u7528[requestInterAd]\u63a5\u53e3\u6210\u529f");
		}
	}

	public static boolean isInterstitialReady() {
		if(!sdkReady){
			showToast("\u8c03\u7528[isInterAdReady]\u63a5\u53e3\u6210\u529f");
			return false;
		}else{
			return (boolean) JcSdkReflector.callJcSdk("isInterAdReady");
		}
	}

	public static void showInterstitialAd() {
		if(sdkReady){
			JcSdkReflector.callJcSdk("showInterAd");
		}else{
			showToast("\u8c03\u7528[showInterAd]\u63a5\u53e3\u6210\u529f");
		}
	}

	public static void requestRewardVideo() {
		if(sdkReady){
			JcSdkReflector.callJcSdk("requestVideo");
		}else{
			showToast("\u8c03\u7528[requestVideo]\u63a5\u53e3\u6210\u529f");
		}
	}

	public static boolean isRewardVideoReady() {
		if(!sdkReady){
			showToast("\u8c03\u7528[isRewardVideoReady]\u63a5\u53e3\u6210\u529f");
			return false;
		}else{
			return (boolean) JcSdkReflector.callJcSdk("isRewardVideoReady");	
		}

	}

	public static void showRewardVideo() {
		if(sdkReady){
			JcSdkReflector.callJcSdk("showRewardVideo");
		}else{
			showToast("\u8c03\u7528[showRewardVideo]\u63a5\u53e3\u6210\u529f");
		}
	}


	private static void showToast(String msg) {
		// Falls back to Unity's current activity when init has not set one. If the toast cannot be
		// shown, the message goes to standard output instead.
		if(activity == null) activity = com.unity3d.player.UnityPlayer.currentActivity;
		try{
		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		}catch(Exception e){
			System.out.println(msg);
		}
	}

}
