package unnamed;

/**
 * Change listener BiasWordListAdapter keeps (kind 5). Its listener type and body are not in the
 * tree.
 */
public final class AdapterCallback {
    private final int kind;
    public final Object owner;

    public AdapterCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
