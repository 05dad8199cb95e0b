/*
 * Stand-in for Play services' Preconditions: checkNotNull returns its argument and refuses null.
 */
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
