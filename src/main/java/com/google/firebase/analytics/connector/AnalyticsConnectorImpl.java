/*
 * Lazily builds one process-wide AnalyticsConnector around an AppMeasurement, using double-checked
 * locking on the class monitor and a volatile field. For the default FirebaseApp it puts the app's
 * data collection default into the measurement bundle. It also subscribes to
 * DataCollectionDefaultChange events so that later changes reach measurement. Arguments are
 * null-checked on every call, even after the instance exists, but only the arguments of the call
 * that builds it are used.
 */
package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.FirebaseApp;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Volatile so that the unsynchronized null check in getInstance sees a fully constructed
     * object published by another thread.
     */
    private static volatile AnalyticsConnector instance;
    @VisibleForTesting
    final Map<String, Object> listeners;
    @VisibleForTesting
    private final AppMeasurement measurement;

    private AnalyticsConnectorImpl(AppMeasurement appMeasurement) {
        Preconditions.checkNotNull(appMeasurement);
        this.measurement = appMeasurement;
        this.listeners = new ConcurrentHashMap();
    }

    @KeepForSdk
    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp, Context context,
                                                 Subscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // Capacity 1 fits the single key added below. A non-default app gets an empty
                    // bundle.
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        // Forward changes of the data collection default to measurement
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            // The new default is passed to measurement.zza under the class lock.
                            boolean enabled = event.getPayload().enabled;
                            synchronized (AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) instance).measurement.zza(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled",
                                firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    // Assigned as the last step inside the lock, after the subscription and bundle
                    // are set up.
                    instance = new AnalyticsConnectorImpl(
                            AppMeasurement.zza(context, bundle));
                }
            }
        }
        return instance;
    }
}
