/*
 * Supplies one shared options value whose equality and hash ignore instance state, so any two
 * NoOptions compare equal and hash alike.
 */
package app.signin;

import com.google.android.gms.common.api.e;
import com.google.android.gms.common.internal.J_2;

import java.util.Arrays;

/**
 * API options whose values are all unset, so every instance is equal to every other.
 */
public final class NoOptions implements e {
    public static final NoOptions instance = new NoOptions();

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NoOptions)) return false;
        // Each comparison gets the same constant arguments, so the outcome cannot depend on o.
        return J_2.l(null, null) &&
                J_2.l(null, null) &&
                J_2.l(null, null) &&
                J_2.l(null, null) &&
                J_2.l(null, null);
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so every instance yields the same hash.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
