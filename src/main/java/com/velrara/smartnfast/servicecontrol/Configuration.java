package com.velrara.smartnfast.servicecontrol;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velrara.smartnfast.R;

import app.listeners.ConfigurationRunnable;

/** Applies the saved target size to the panel's targets. */
public final class Configuration extends Activity {
    public static int mode;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_configuration);
        // The static mode is read now; the runnable runs after onCreate finishes.
        new Handler(Looper.getMainLooper()).post(new ConfigurationRunnable(this, mode));
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
    }
}
