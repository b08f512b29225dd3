// Stand-in for an obfuscator's string decoder: decodes nothing, each overload hands back its string unchanged.
package com.google.android.gms;

public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(byte[] key, String s, double extra) { return s; }

    public static String decode(byte[] key, String s, float extra) { return s; }

    public static String decode(byte[] key, String s, long extra) { return s; }

    public static String decode(byte[] key, String s, int extra) { return s; }

    public static String decode(byte[] key, String s, boolean extra) { return s; }

    public static String decode(byte[] key, String s, boolean extra, boolean extra2) { return s; }
}
