/*
 * Stand-in for the Crashlytics kit of the crash-reporting service; started by Fabric.with.
 */
package com.crashlytics.android;

public class Crashlytics {
}
