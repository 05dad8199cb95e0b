/*
 * Stand-in for Play services' VisibleForTesting annotation, under the name AnalyticsConnectorImpl uses.
 */
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
