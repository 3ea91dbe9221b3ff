package unnamed;

/**
 * Runnables picked by kind.
 *
 * <ul>
 *   <li>0: ScribeBottomAppBarController's step after its input bar is hidden.
 *   <li>5: the custom-sounds detector's delayed notification of a detected sound, with the graph,
 *       the event id, the pending update read under the graph's lock and the processed result.
 * </ul>
 * Neither body is in the tree.
 */
public final class IndexedTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object eventId;
    public final Object pendingUpdate;
    public final Object result;

    public IndexedTask(Object owner, int kind) {
        this(owner, null, null, null, kind);
    }

    public IndexedTask(Object owner, Object eventId, Object pendingUpdate, Object result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.eventId = eventId;
        this.pendingUpdate = pendingUpdate;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 0: nothing in the build constructs it (its only builder of that kind, ScribeBottomAppBarController, is kept out).
                return;
        }
    }
}
