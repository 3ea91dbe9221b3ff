package unnamed;

/**
 * Event RelateServiceConnection reports to its setup provider (kinds 5, 6 and 7, or a code with
 * the service). Nothing reads its fields in the tree.
 */
public final class ServiceEvent {
    private final int kind;
    public final Object value;

    public ServiceEvent(int kind) {
        this.kind = kind;
        this.value = null;
    }

    public ServiceEvent(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
