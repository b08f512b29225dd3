// Stand-in for Play services' ListenerHolder: keeps a listener with its looper and type.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class o_2 {
    public final Looper looper;
    public final Object listener;
    public final String listenerType;

    public o_2(Looper looper, Object listener, String listenerType) {
        this.looper = looper;
        this.listener = listener;
        this.listenerType = listenerType;
    }
}
