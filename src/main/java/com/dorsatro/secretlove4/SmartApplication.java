/*
 * Application subclass that exposes itself through a static getter, holds weak references to the
 * game activity and its overlay layout, and logs each activity lifecycle event. The static
 * instance is set in onCreate and cleared in onTerminate, so getInstance returns null before
 * onCreate has run. Weak references keep the application from holding the activity or layout alive
 * after they are gone.
 */
package com.dorsatro.secretlove4;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class SmartApplication extends MultiDexApplication implements
        Application.ActivityLifecycleCallbacks {

    private static SmartApplication instance;

    public static SmartApplication getInstance() {
        return instance;
    }

    private WeakReference<Activity> activityRef;

    /**
     * Each call replaces the previous reference. The activity itself can still be garbage
     * collected.
     */
    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    private WeakReference<FrameLayout> layoutRef;

    public void setLayout(FrameLayout layout) {
        this.layoutRef = new WeakReference<>(layout);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Registering itself makes the onActivity methods below run for every activity of the app.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on devices these fields
     * are not cleared this way.
     */
    @Override
    public void onTerminate() {
        instance = null;

        activityRef = null;
        layoutRef = null;

        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each of these callbacks only logs the activity's simple class name together with the event.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.i("SmartApplication", activity.getClass().getSimpleName() + " onCreate(Bundle)");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i("SmartApplication", activity.getClass().getSimpleName() + " onStart()");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i("SmartApplication", activity.getClass().getSimpleName() + " onResume()");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i("SmartApplication", activity.getClass().getSimpleName() + " onPause()");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.i("SmartApplication", activity.getClass().getSimpleName() + " onSaveInstanceState(Bundle)");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i("SmartApplication", activity.getClass().getSimpleName() + " onStop()");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i("SmartApplication", activity.getClass().getSimpleName() + " onDestroy()");
    }
}
