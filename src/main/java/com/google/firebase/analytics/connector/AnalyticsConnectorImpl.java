package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.FirebaseApp;
import com.google.firebase.a.d;
import com.google.firebase.a_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements a {

    private static volatile a instance;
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
    public static a getInstance(FirebaseApp firebaseApp, Context context,
                                d subscribe) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscribe);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            Class cls = AnalyticsConnectorImpl.class;
            synchronized (cls) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.d()) {
                        // Forward changes of the data collection default to measurement
                        subscribe.a(a_2.class, Runnable::run, event -> {
                            boolean enabled = ((a_2) event.b()).a;
                            synchronized (AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) instance).measurement.zza(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled",
                                firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(
                            AppMeasurement.zza(context, bundle));
                }
            }
        }
        return instance;
    }
}
