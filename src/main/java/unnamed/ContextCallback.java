package unnamed;

/**
 * Supplier LanguagePackRequester hands to its package security policy (kind 19). Its type and
 * body are not in the tree.
 */
public final class ContextCallback {
    private final int kind;
    public final Object context;

    public ContextCallback(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
