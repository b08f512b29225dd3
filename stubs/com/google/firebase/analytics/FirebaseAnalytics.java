// Stand-in for Firebase Analytics: no analytics service here; an event's name is only logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * No params Bundle, unlike Firebase.
     */
    public void logEvent(String name) {
        Log.i(TAG, name);
    }
}
