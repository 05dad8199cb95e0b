/*
 * Stand-in for Firebase's event publisher.
 */
package com.google.firebase.a;

public interface c {
    void a(a<?> event);
}
