package unnamed;

/**
 * SearchBannerController's posted scroll to a result position (kind 3). Its body is not in the
 * tree.
 */
public final class ResultPositionRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object position;

    public ResultPositionRunnable(Object owner, Object position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 3: its only caller, ui/search/SearchBannerController, is kept out of the build (unnamed.SearchBannerController is used).
                return;
        }
    }
}
