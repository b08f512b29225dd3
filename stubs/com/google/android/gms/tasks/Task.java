// Stand-in for Play services' Task: an already finished task, successful or not.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** Calls the listener back on the main looper. */
    public Task addOnCompleteListener(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
