// Stand-in for Firebase Auth: sign-in is a service not rebuilt here, so an anonymous sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {}

    /**
     * Needs no initialized FirebaseApp, unlike Firebase.
     */
    public static FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Completes unsuccessfully: there is no sign-in service, so no user is signed in. */
    public Task signInAnonymously() {
        return new Task(false);
    }
}
