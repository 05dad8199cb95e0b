/*
 * The first test shows that the connector's measurement collection flag follows a
 * DataCollectionDefaultChange event only once the bus dispatches what was queued. Events published
 * before dispatchPending wait, and it delivers them. The second test shows that after
 * dispatchPending, publish hands an event directly to the subscribers of its type, each on its own
 * executor or on the bus default.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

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
        // The measurement instance starts with collection off.
        assertFalse(measurement.isCollectionEnabled());

        bus.publish(new Event<>(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(true)));
        // The event is still queued here, because dispatchPending has not run yet.
        assertFalse(measurement.isCollectionEnabled());
        bus.dispatchPending();
        assertTrue(measurement.isCollectionEnabled());

        // A second getInstance for the same app returns the existing connector.
        assertSame(connector, AnalyticsConnectorImpl.getInstance(app, context, bus));
    }

    @Test
    public void busHandsEachEventToItsTypesSubscribersOnTheirExecutors() {
        List<String> seen = new ArrayList<>();
        Executor queued = command -> {
            seen.add("queued");
            command.run();
        };
        // Runnable::run as the default executor runs handlers inline on the publishing thread.
        EventBus bus = new EventBus(Runnable::run);
        bus.subscribe(String.class, (EventHandler<String>) event -> seen.add("default " + event.getPayload()));
        bus.subscribe(String.class, queued, (EventHandler<String>) event -> seen.add("own " + event.getPayload()));
        // Dispatching now means later publishes are delivered at once instead of queueing.
        bus.dispatchPending();

        bus.publish(new Event<>(Integer.class, 7));
        // No subscriber is registered for Integer, so nothing runs.
        assertTrue(seen.isEmpty());
        bus.publish(new Event<>(String.class, "hello"));
        // Sorting removes any dependence on subscriber order. The "queued" entry, added by the
        // executor before it runs the handler, shows that the second handler ran through its own
        // executor.
        seen.sort(null);
        assertEquals(List.of("default hello", "own hello", "queued"), seen);

        // A null event, a null executor and a null type are each rejected with a
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> bus.publish(null));
        assertThrows(NullPointerException.class, () -> bus.subscribe(String.class, null, event -> { }));
        assertThrows(NullPointerException.class, () -> bus.subscribe(null, event -> { }));
    }
}
