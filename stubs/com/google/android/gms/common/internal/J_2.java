// Stand-in for Play services' precondition and equality helpers.
package com.google.android.gms.common.internal;

public final class J_2 {
    private J_2() {}

    /** Null-safe equality. */
    public static boolean l(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Throws NullPointerException on null, else returns the reference. */
    public static Object i(Object reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    /** As {@link #i}, with the message given. */
    public static Object j(Object reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
