package unnamed;

/**
 * Pending-update callback a DetectionFacade stores (kind 4). Its type and body are not in the
 * tree.
 */
public final class LabelUpdateCallback {
    private final int kind;
    public final Object owner;

    public LabelUpdateCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
