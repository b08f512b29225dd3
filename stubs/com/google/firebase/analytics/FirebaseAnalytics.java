// Stand-in for Firebase Analytics: no analytics service here; an event's name is only logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;
import java.util.Objects;

public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Objects.requireNonNull(context, "context");
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name) {
        Log.i(TAG, name);
    }
}
