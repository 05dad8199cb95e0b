/*
 * Main Cocos2d-x activity of the game. On create, and only when it is the task root, it registers
 * itself and an extra overlay FrameLayout with SmartApplication and starts SDKBox and
 * CommonFunction. It then opens any "openurl" extra in a browser and turns on Crashlytics unless
 * the manifest's debug_build meta-data is true. Each lifecycle callback calls super first, then
 * SDKBox where SDKBox has a matching hook, then CommonFunction. Back presses and activity results
 * go to SDKBox first and stop there when it reports them handled.
 */
package com.dorsatro.secretlove4;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.dorsatro.gameengine.CommonFunction;
import com.sdkbox.plugin.SDKBox;

import io.fabric.sdk.android.Fabric;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    /**
     * MultiDex is installed at context attach, before onCreate, so classes from secondary dex
     * files can be loaded once the activity runs.
     */
    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the setting is in place while the base class sets itself
        // up.
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // Only the task's root activity sets up the game
        if (!isTaskRoot()) {
            // This returns after super.onCreate, so the base setup still runs, but no SDK,
            // CommonFunction or Crashlytics setup happens for this instance.
            return;
        }

        SmartApplication.getInstance().setActivity(this);

        // Extra FrameLayout on top of the game's frame layout
        final FrameLayout layout = new FrameLayout(this);
        // The overlay cannot take focus, which leaves focus with the GL view that onBackPressed
        // checks.
        layout.setFocusable(false);
        mFrameLayout.addView(layout);
        SmartApplication.getInstance().setLayout(layout);

        getGLSurfaceView().setMultipleTouchEnabled(false);

        String LOG_TAG = "AppActivity";
        SDKBox.init(this);
        CommonFunction.getInstance().initInstance(this, mFrameLayout);

        CommonFunction.getInstance().onCreate(savedInstanceState);

        // Extras are null when the activity is launched without any. They are only logged here and
        // then passed to openUrlFromExtras, which also accepts null.
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            for (String s: extras.keySet()) {
                Log.d(LOG_TAG, "DBUG onCreate key["+s+"] value["+extras.get(s)+"]");
            }
        }
        openUrlFromExtras(extras);

        boolean isDebug = false;
        try {
            // A missing debug_build key, or a failed package lookup, leaves isDebug false, so
            // Crashlytics gets enabled.
            ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            isDebug = bundle.getBoolean("debug_build", false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (!isDebug) {
            // Production build. Enable crashlytics.
            Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent delivered to the already running activity is checked too, so an "openurl"
        // extra also works when the game is open.
        openUrlFromExtras(intent.getExtras());
    }

    @Override
    protected void onStart() {
        super.onStart();

        SDKBox.onStart();
        CommonFunction.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SDKBox.onResume();
        CommonFunction.getInstance().onResume();

        // Clears every notification this app has posted once the game is back in the foreground.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    @Override
    protected void onPause() {
        super.onPause();

        SDKBox.onPause();
        CommonFunction.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        SDKBox.onStop();
        CommonFunction.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CommonFunction.getInstance().onDestroy();
        // Kills the process after cleanup, so the next launch starts with no static state such as
        // singletons left over.
        Process.killProcess(Process.myPid());
    }

    @Override public void onBackPressed() {
        if (SDKBox.onBackPressed()) {
            return;
        }

        // A back press while the GL view lacks focus only returns focus to it. The next press goes
        // to the default back handling.
        if (!Cocos2dxGLSurfaceView.getInstance().hasFocus()) {
            Cocos2dxGLSurfaceView.getInstance().requestFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When SDKBox handles the result, neither super nor CommonFunction sees it.
        if (SDKBox.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        CommonFunction.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        CommonFunction.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        CommonFunction.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the "openurl" value through a browsable VIEW intent that is kept out of recents.
     * Nothing happens when extras are null or lack the key.
     */
    private void openUrlFromExtras(Bundle extras) {
        if (extras !=null && extras.containsKey("openurl")) {
            String url = extras.getString("openurl", "http://page.example/");

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(Uri.parse(url));
            i.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(i);
        }
    }
}
