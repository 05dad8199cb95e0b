/*
 * Stand-in for Firebase's event subscriber.
 */
package com.google.firebase.a;

import java.util.concurrent.Executor;

public interface d {
    <T> void a(Class<T> cls, Executor executor, b<? super T> handler);

    <T> void a(Class<T> cls, b<? super T> handler);
}
