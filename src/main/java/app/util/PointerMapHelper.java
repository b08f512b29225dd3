package app.util;

import java.util.Map;

/**
 * Looks up the overlay's numbered entries, whose keys are a prefix followed by the target's
 * number, such as "mPointerView_auto3".
 */
public final class PointerMapHelper {
    private PointerMapHelper() {
    }

    /**
     * Returns the entry stored under prefix + n, or null when there is none.
     */
    public static <V> V getEntry(String prefix, int n, Map<String, V> map) {
        // Prefix and number are joined with nothing between, so "auto1" + 0 and "auto" + 10 are
        // the same key.
        return map.get(prefix + n);
    }
}
