package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.FirebaseApp;
import com.google.firebase.a.a;
import com.google.firebase.a.b;
import com.google.firebase.a_2;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Plays the component runtime: it creates the EventBus, hands it to the connector, then dispatches. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void connectorFollowsTheDataCollectionDefault() {
        EventBus bus = new EventBus(Runnable::run);
        FirebaseApp app = new FirebaseApp("[DEFAULT]", false);

        Object connector = AnalyticsConnectorImpl.getInstance(app, context, bus);
        AppMeasurement measurement = AppMeasurement.zza(context, new Bundle());
        assertFalse(measurement.isCollectionEnabled());

        bus.a(new a<>(a_2.class, new a_2(true)));
        assertFalse(measurement.isCollectionEnabled());
        bus.dispatchPending();
        assertTrue(measurement.isCollectionEnabled());

        assertSame(connector, AnalyticsConnectorImpl.getInstance(app, context, bus));
    }

    @Test
    public void busHandsEachEventToItsTypesSubscribersOnTheirExecutors() {
        List<String> seen = new ArrayList<>();
        Executor queued = command -> {
            seen.add("queued");
            command.run();
        };
        EventBus bus = new EventBus(Runnable::run);
        bus.a(String.class, (b<String>) event -> seen.add("default " + event.b()));
        bus.a(String.class, queued, (b<String>) event -> seen.add("own " + event.b()));
        bus.dispatchPending();

        bus.a(new a<>(Integer.class, 7));
        assertTrue(seen.isEmpty());
        bus.a(new a<>(String.class, "hello"));
        seen.sort(null);
        assertEquals(List.of("default hello", "own hello", "queued"), seen);

        assertThrows(NullPointerException.class, () -> bus.a((a<?>) null));
        assertThrows(NullPointerException.class, () -> bus.a(String.class, null, event -> { }));
        assertThrows(NullPointerException.class, () -> bus.a(null, event -> { }));
    }
}
