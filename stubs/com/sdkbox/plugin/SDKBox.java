/*
 * Stand-in for the SDKBox plugin host. It holds no plugins: each call is logged, and
 * onBackPressed / onActivityResult answer false (no plugin consumed the event).
 */
package com.sdkbox.plugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class SDKBox {
    private static final String TAG = "SDKBox";

    public static void init(Activity activity) {
        Log.d(TAG, "init " + activity.getClass().getSimpleName());
    }

    public static void onStart() {
        Log.d(TAG, "onStart");
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onStop() {
        Log.d(TAG, "onStop");
    }

    public static boolean onBackPressed() {
        Log.d(TAG, "onBackPressed: not consumed");
        return false;
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + ": not consumed");
        return false;
    }
}
