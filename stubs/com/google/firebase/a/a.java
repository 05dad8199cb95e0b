/*
 * Stand-in for Firebase's event: a() its type, b() its payload.
 */
package com.google.firebase.a;

public class a<T> {
    private final Class<T> type;
    private final T payload;

    public a(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<T> a() {
        return type;
    }

    public T b() {
        return payload;
    }
}
