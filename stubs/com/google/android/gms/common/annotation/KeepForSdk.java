/*
 * Stand-in for Play services' KeepForSdk annotation, under the name AnalyticsConnectorImpl uses.
 */
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {
}
