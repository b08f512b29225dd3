// Stand-in for androidx Core's ContextCompat: reads a colour through the context.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {}

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
