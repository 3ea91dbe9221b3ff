package unnamed;

/**
 * Posted highlight of a search result with its background and text colours, from the two
 * SearchBannerControllers. Its body is not in the tree.
 */
public final class HighlightRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object result;
    public final Object color;
    public final Object textColor;

    public HighlightRunnable(Object owner, Object result, Object color, Object textColor) {
        this.kind = -1;
        this.owner = owner;
        this.result = result;
        this.color = color;
        this.textColor = textColor;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Nothing in the build constructs it (its only callers, the scribe and ui/search SearchBannerControllers, are kept out).
                return;
        }
    }
}
