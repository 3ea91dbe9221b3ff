package unnamed;

/**
 * Data part of a trace context (kind 0 for the root context). Nothing reads it in the tree.
 */
public final class ContextData {
    private final int kind;

    public ContextData(int kind) {
        this.kind = kind;
    }
}
