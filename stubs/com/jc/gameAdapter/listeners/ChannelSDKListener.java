/*
 * Stand-in for the ad channel SDK's listener interface: the callbacks that the JCSDK stand-in
 * raises, under the names ChannelSdkHandler matches.
 */
package com.jc.gameAdapter.listeners;

public interface ChannelSDKListener {
	void onChannelSDKInitSuccess();
	void onChannelRequestInterSuccess();
	void onChannelShowInterSuccess();
	void onChannelShowInterFailure(String errorCode, String errorMsg);
	void onChannelInterClosed();
	void onChannelRequestVideoSuccess();
	void onChannelShowVideoSuccess();
	void onChannelShowVideoFailure(String errorCode, String errorMsg);
	void onChannelRewarded(boolean verify);
	void onChannelVideoClosed();
}
