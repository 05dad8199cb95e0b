/*
 * Stand-in for FirebaseApp: its name tells whether it is the default app, and it keeps its data
 * collection default.
 */
package com.google.firebase;

public class FirebaseApp {
    private final String name;
    private final boolean dataCollectionDefaultEnabled;

    public FirebaseApp(String name, boolean dataCollectionDefaultEnabled) {
        this.name = name;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public boolean isDefaultApp() {
        return "[DEFAULT]".equals(name);
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
