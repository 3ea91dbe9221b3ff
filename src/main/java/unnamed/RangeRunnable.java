package unnamed;

/**
 * TtsCallback's UI step for a spoken range of an utterance (kind 3). Its body is not in the tree.
 */
public final class RangeRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object utteranceId;
    public final Object activity;
    public final Object end;

    public RangeRunnable(Object owner, Object utteranceId, Object activity, Object end, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.utteranceId = utteranceId;
        this.activity = activity;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
