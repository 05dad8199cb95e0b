/*
 * Stand-in for the cocos2d-x engine's Cocos2dxHelper: holds the running app's package name.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static String sPackageName;

    public static void init(final Activity activity) {
        sPackageName = activity.getApplicationInfo().packageName;
    }

    public static String getCocos2dxPackageName() {
        return sPackageName;
    }
}
