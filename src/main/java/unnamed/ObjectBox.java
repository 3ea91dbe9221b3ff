/*
 * Immutable holder that wraps one object reference as an ObjectHolder.
 */
package unnamed;

public final class ObjectBox implements ObjectHolder {
    public final Object value;

    public ObjectBox(Object value) {
        this.value = value;
    }
}
