package com.velrara.smartnfast.testing;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric cannot register package monitors on SDK 35 (ShareActionProvider does): skip it. */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {
    /**
     * Left empty so that no package monitor is ever registered.
     */
    @Implementation
    protected void register(Context context, UserHandle user, Handler handler) {}

    /**
     * Nothing was registered, so there is nothing to undo.
     */
    @Implementation
    protected void unregister() {}
}
