/*
 * Callbacks a game implements to learn of channel SDK init and ad events. ChannelSdkHandler calls
 * each one when the SDK reports the matching event, and failures carry an error code and a
 * message.
 */
package com.jc.gameAdapter.listeners;

public interface ChannelSdkListener {

	public void onInitSuccess();
	public void onInitFailure(String errorCode, String errorMsg);
	public void onBannerShowSuccess();
	public void onBannerShowFailure(String errorCode, String errorMsg);
	public void onInterShowSuccess();
	public void onInterShowFailure(String errorCode, String errorMsg);
	public void onInterRequestSuccess();
	public void onInterRequestFailure(String errorCode, String errorMsg);
	public void onVideoShowSuccess();
	public void onVideoShowFailure(String errorCode, String errorMsg);
	public void onVideoRequestSuccess();
	public void onVideoRequestFailure(String errorCode, String errorMsg);
	public void onRewarded(boolean verify);
	public void onInterClosed();
	public void onVideoClosed();
}
