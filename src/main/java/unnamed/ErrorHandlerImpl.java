package unnamed;

/**
 * Error handler the old ScribeAudioEngine creates (kind 1). The handler type and body are not in
 * the tree.
 */
public final class ErrorHandlerImpl {
    private final int kind;
    public final Object owner;

    public ErrorHandlerImpl(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
