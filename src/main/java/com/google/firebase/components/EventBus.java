package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.a.a;
import com.google.firebase.a.b;
import com.google.firebase.a.c;
import com.google.firebase.a.d;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements c, d {

    private final Executor executor;
    private final Map<Class<?>, ConcurrentHashMap<b<Object>, Executor>> listeners = new HashMap();
    private Queue<a<?>> pendingEvents = new ArrayDeque();

    EventBus(Executor executor) {
        this.executor = executor;
    }

    private synchronized Set<Map.Entry<b<Object>, Executor>> getSubscribers(a<?> event) {
        Map map;
        map = (Map) this.listeners.get(event.a());
        return map == null ? Collections.emptySet() : map.entrySet();
    }

    public void a(a<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // Events are queued until the pending queue has been dispatched
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        for (Map.Entry<b<Object>, Executor> entry : getSubscribers(event)) {
            entry.getValue().execute(() -> ((b) entry.getKey()).a(event));
        }
    }

    @Override
    public synchronized <T> void a(Class<T> cls, Executor executor, b<? super T> handler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.listeners.containsKey(cls)) {
            this.listeners.put(cls, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.listeners.get(cls)).put(handler, executor);
    }

    @Override
    public <T> void a(Class<T> cls, b<? super T> handler) {
        a(cls, this.executor, handler);
    }

    final void dispatchPending() {
        Queue<a<?>> queue;
        synchronized (this) {
            if (this.pendingEvents != null) {
                queue = this.pendingEvents;
                this.pendingEvents = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            for (a event : queue) {
                a(event);
            }
        }
    }
}
