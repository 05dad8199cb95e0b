/*
 * Stand-in for Play services' AppMeasurement, under the names AnalyticsConnectorImpl uses: one
 * measurement per process, which keeps whether it collects.
 */
package com.google.android.gms.measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppMeasurement {
    private static AppMeasurement instance;
    private boolean collectionEnabled = true;

    public static synchronized AppMeasurement zza(Context context, Bundle bundle) {
        if (instance == null) {
            instance = new AppMeasurement();
        }
        if (bundle.containsKey("dataCollectionDefaultEnabled")) {
            instance.zza(bundle.getBoolean("dataCollectionDefaultEnabled"));
        }
        return instance;
    }

    public void zza(boolean enabled) {
        collectionEnabled = enabled;
        Log.i("AppMeasurement", "collection enabled: " + enabled);
    }

    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }
}
