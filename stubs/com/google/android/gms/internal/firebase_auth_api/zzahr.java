// Stand-in for Firebase Auth's credential request: nine strings, kept in order.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzahr {
    public final String a, b, c, d, e, f, g, h, i;

    public zzahr(String a, String b, String c, String d, String e, String f, String g, String h, String i) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e;
        this.f = f; this.g = g; this.h = h; this.i = i;
    }
}
