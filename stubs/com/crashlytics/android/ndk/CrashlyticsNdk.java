/*
 * Stand-in for the Crashlytics NDK kit of the crash-reporting service; started by Fabric.with.
 */
package com.crashlytics.android.ndk;

public class CrashlyticsNdk {
}
