/*
 * Turns calls on the SDK's listener proxy into calls on a ChannelSdkListener. invoke matches the
 * called method's name by substring against fixed callback names and forwards to the corresponding
 * listener method. Failure callbacks pass two Strings, and the reward callback passes a Boolean
 * that is unboxed to boolean. Names that match no entry return null.
 */
package com.jc.gameAdapter.bridge.proxy;

import com.jc.gameAdapter.listeners.ChannelSdkListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ChannelSdkHandler implements InvocationHandler {

	private ChannelSdkListener listener;
	public ChannelSdkHandler(ChannelSdkListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public Object invoke(Object object, Method method, Object[] args) {
		// Checks run in order and the first substring match wins, so a name that merely contains a
		// listed one, e.g. onChannelSDKInitSuccessEx, still reaches onInitSuccess.
		if(method.getName().contains("onChannelSDKInitSuccess")){
			listener.onInitSuccess();
			return null;
		}
		if(method.getName().contains("onChannelSDKInitFailure")){
			// Failure callbacks expect args[0] and args[1] to be Strings, passed on as error code
			// then message.
			listener.onInitFailure((String)args[0],(String)args[1]);
			return null;
		}
		if(method.getName().contains("onChannelShowBannerSuccess")){
			listener.onBannerShowSuccess();
			return null;
		}
		if(method.getName().contains("onChannelShowBannerFailure")){
			listener.onBannerShowFailure((String)args[0], (String)args[1]);
			return null;
		}
		if(method.getName().contains("onChannelShowInterSuccess")){
			listener.onInterShowSuccess();
			return null;
		}
		if(method.getName().contains("onChannelShowInterFailure")){
			listener.onInterShowFailure((String)args[0], (String)args[1]);
			return null;
		}
		if(method.getName().contains("onChannelRequestInterSuccess")){
			listener.onInterRequestSuccess();
			return null;
		}
		if(method.getName().contains("onChannelRequestInterFailure")){
			listener.onInterRequestFailure((String)args[0], (String)args[1]);
			return null;
		}
		if(method.getName().contains("onChannelShowVideoSuccess")){
			listener.onVideoShowSuccess();
			return null;
		}
		if(method.getName().contains("onChannelShowVideoFailure")){
			listener.onVideoShowFailure((String)args[0], (String)args[1]);
			return null;
		}
		if(method.getName().contains("onChannelRequestVideoSuccess")){
			listener.onVideoRequestSuccess();
			return null;
		}
		if(method.getName().contains("onChannelRequestVideoFailure")){
			listener.onVideoRequestFailure((String)args[0], (String)args[1]);
			return null;
		}
		if(method.getName().contains("onChannelRewarded")){
			listener.onRewarded((boolean)args[0]);
			return null;
		}
		if(method.getName().contains("onChannelInterClosed")){
			listener.onInterClosed();
			return null;
		}
		if(method.getName().contains("onChannelVideoClosed")){
			listener.onVideoClosed();
			return null;
		}
		return null;
	}

}
