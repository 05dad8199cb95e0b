/*
 * In-process publish/subscribe bus keyed by event class. Subscribe maps a handler to the executor
 * that will run it, and publish runs each handler for the event's exact type on that executor.
 * Until dispatchPending is first called, published events are queued instead of delivered. That
 * call takes the queue, sets the field to null and republishes each queued event in order, after
 * which publish delivers at once. The outer map is guarded by this object's monitor, while each
 * per-type map is a ConcurrentHashMap, so publish can iterate it outside the lock.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Subscriber, Publisher {

    private final Executor executor;
    /**
     * A handler appears at most once per type; subscribing it again replaces its executor.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> listeners = new HashMap();
    /**
     * A non-null queue means dispatchPending has not run yet.
     */
    private Queue<Event<?>> pendingEvents = new ArrayDeque();

    EventBus(Executor executor) {
        this.executor = executor;
    }

    /**
     * Lookup uses the exact class from event.getType(), so handlers registered for a supertype are
     * not matched.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        Map<EventHandler<Object>, Executor> map = this.listeners.get(event.getType());
        return map == null ? Collections.emptySet() : map.entrySet();
    }

    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        // Checking and adding under the lock means each event either enters the queue before
        // dispatchPending takes it, or sees null and is delivered directly.
        synchronized (this) {
            // Events are queued until the pending queue has been dispatched
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : getSubscribers(event)) {
            // The handler's own executor decides whether it runs on this thread or another.
            entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
        }
    }

    @Override
    public synchronized <T> void subscribe(Class<T> cls, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.listeners.containsKey(cls)) {
            this.listeners.put(cls, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.listeners.get(cls)).put(handler, executor);
    }

    @Override
    public <T> void subscribe(Class<T> cls, EventHandler<? super T> handler) {
        // Uses the executor given to the constructor.
        subscribe(cls, this.executor, handler);
    }

    /**
     * A second call finds the queue null and does nothing. Queued events are republished in FIFO
     * order through publish, which by then delivers directly.
     */
    final void dispatchPending() {
        Queue<Event<?>> queue;
        synchronized (this) {
            if (this.pendingEvents != null) {
                queue = this.pendingEvents;
                this.pendingEvents = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            for (Event<?> event : queue) {
                publish(event);
            }
        }
    }
}
