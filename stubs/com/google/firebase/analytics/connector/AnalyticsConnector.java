/*
 * Stand-in for Firebase's analytics connector interface.
 */
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
