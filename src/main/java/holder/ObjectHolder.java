/*
 * Wraps one fixed object reference so it can serve as a ValueSource.
 */
package holder;

import source.ValueSource;

public final class ObjectHolder implements ValueSource {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
