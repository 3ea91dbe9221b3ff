package unnamed;

/**
 * Posted highlight of a search result with its background and text colours (kind 3,
 * SearchBannerController). Its body is not in the tree.
 */
public final class MultiArgRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object result;
    public final Object color;
    public final Object textColor;

    public MultiArgRunnable(Object owner, Object result, Object color, Object textColor, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
        this.color = color;
        this.textColor = textColor;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
