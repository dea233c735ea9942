/*
 * Supplies null-safe equals, a varargs hash and a null check that throws NullPointerException.
 */
package com.belrebex.component.util;

import java.util.Arrays;

/**
 * Null-safe equality and hashing, for API levels without java.util.Objects.
 */
public class Objects {

    public static boolean equals(Object a, Object b) {
        // Two nulls are equal; a null against a non-null is not.
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
