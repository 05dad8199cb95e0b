/*
 * Stand-in for Unity's player: only the current activity that JcSdkAdapter falls back to.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
