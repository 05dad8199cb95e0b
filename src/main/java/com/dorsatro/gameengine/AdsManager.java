/*
 * Bridges the game's ad requests to the JcSdkAdapter SDK and relays that SDK's callbacks back to
 * the game through static CommonFunction hooks. One lazily created instance registers itself as
 * the SDK's listener in initialize. The initialized flag it sets gates the banner calls,
 * loadInterstitial and loadVideo, and the SDK's init callbacks can later set it true or false.
 * Readiness checks and show calls go straight to the SDK without that gate. The interstitial and
 * video callbacks map request, show, failure and close events to the matching game hook.
 */
package com.dorsatro.gameengine;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jc.gameAdapter.JcSdkAdapter;
import com.jc.gameAdapter.listeners.ChannelSdkListener;

public class AdsManager implements ChannelSdkListener {
    private boolean initialized = false;
    private boolean enabled = true;
    private boolean videoReady = false;
    private boolean bannerVisible = false;

    private static AdsManager instance;

    private AdsManager() {}

    /**
     * Synchronized so that two threads calling it for the first time cannot each create their own
     * instance.
     */
    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }

        return instance;
    }

    private Activity activity;
    /**
     * A non-null activity replaces the stored one on every call, even after init. The SDK's init
     * is skipped while initialized is true.
     */
    public synchronized void initialize(Activity activity) {
        if (activity !=null)
            this.activity = activity;

        if (initialized) {
            return;
        }

        JcSdkAdapter.init(activity, this);
        // Set right after the call without waiting for onInitSuccess, so gated load calls are
        // accepted before the SDK reports success.
        initialized = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("AdsUnion", "onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
    }

    public void createBanner(int width, String pos, float minAlpha, float maxAlpha,
                             float fadeInTime, float visibleTime, float fadeOutTime, float offsetX,
                             float offsetY, float displayDuration) {
        if (!initialized) return;
    }

    public void showBanner(int adID) {
        if (!initialized) return;
    }

    public void hideBanner(int adID) {
        if (!initialized) return;
    }

    public void loadInterstitial(String showId) {
        if (!initialized) return;

        JcSdkAdapter.requestInterstitialAd();
    }

    /**
     * The answer comes straight from the SDK, with no initialized check.
     */
    public boolean isInterstitialReady() {
        Log.i("AdsUnion", "interstitial is ready");

        return JcSdkAdapter.isInterstitialReady();
    }

    /**
     * The flag argument is not read, so a show is requested whatever its value.
     */
    public void showInterstitial(boolean flag) {
        Log.i("AdsUnion", "Show interstitial");

        JcSdkAdapter.showInterstitialAd();
    }
    /**
     * Makes the same SDK request as loadVideo, but without the initialized check.
     */
    public void loadInterstitialVideo(String showID)
    {
        JcSdkAdapter.requestRewardVideo();
    }

    public boolean isVideoReady() {
        return JcSdkAdapter.isRewardVideoReady();
    }

    public void showInterstitialVideo(boolean flag) {
        Log.i("AdsUnion", "Show interstitial Video");

        JcSdkAdapter.showRewardVideo();
    }

    public void loadVideo(String showID) {
        if(!initialized) return;

        JcSdkAdapter.requestRewardVideo();
    }


    /**
     * Makes the same SDK query as isVideoReady.
     */
    public boolean isRewardReady() {
        return JcSdkAdapter.isRewardVideoReady();
    }

    public void showVideo() {
        JcSdkAdapter.showRewardVideo();
    }

    @Override
    public void onInitSuccess() {
        initialized = true;
    }

    /**
     * Clearing the flag turns the gated methods into no-ops and lets a later initialize call run
     * the SDK's init again.
     */
    @Override
    public void onInitFailure(String desc, String detail) {
        initialized = false;
    }

    @Override
    public void onBannerShowSuccess() {

    }

    @Override
    public void onBannerShowFailure(String desc, String detail) {

    }

    @Override
    public void onInterShowSuccess() {
        CommonFunction.onAdsInterstitialStarted();
    }

    @Override
    public void onInterShowFailure(String desc, String detail) {
        CommonFunction.onAdsInterstitialFailed();
    }

    @Override
    public void onInterRequestSuccess() {
        CommonFunction.onAdsInterstitialReady();
    }

    @Override
    public void onInterRequestFailure(String desc, String detail) {
        CommonFunction.onAdsInterstitialFailed();
    }

    @Override
    public void onInterClosed() {
        CommonFunction.onAdsInterstitialReward(); // reward is reported before the close event
        CommonFunction.onAdsInterstitialClosed();
    }

    @Override
    public void onVideoShowSuccess() {
        CommonFunction.onAdsVideoStarted();
    }

    @Override
    public void onVideoShowFailure(String desc, String detail) {
        CommonFunction.onAdsVideoFailed();
    }

    @Override
    public void onVideoRequestSuccess() {
        CommonFunction.onAdsVideoReady();
    }

    @Override
    public void onVideoRequestFailure(String desc, String detail) {
        CommonFunction.onAdsVideoFailed();
    }

    /**
     * The game's reward hook fires only when the SDK passes true. The close event is reported
     * separately by onVideoClosed.
     */
    @Override
    public void onRewarded(boolean bVerify) {
        if (bVerify) {
            CommonFunction.onAdsVideoReward();
        }
    }

    @Override
    public void onVideoClosed() {
        CommonFunction.onAdsVideoClosed();
    }
}
