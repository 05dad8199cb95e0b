/*
 * Stand-in for Firebase's analytics connector interface, under the name AnalyticsConnectorImpl uses.
 */
package com.google.firebase.analytics.connector;

public interface a {
}
