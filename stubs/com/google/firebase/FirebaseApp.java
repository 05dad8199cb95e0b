/*
 * Stand-in for FirebaseApp, under the names AnalyticsConnectorImpl uses: d() answers whether this
 * is the default app.
 */
package com.google.firebase;

public class FirebaseApp {
    private final String name;
    private final boolean dataCollectionDefaultEnabled;

    public FirebaseApp(String name, boolean dataCollectionDefaultEnabled) {
        this.name = name;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public boolean d() {
        return "[DEFAULT]".equals(name);
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
