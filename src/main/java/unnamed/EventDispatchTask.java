package unnamed;

/**
 * TtsModelManager's main-thread report of a failed model download (kind 16). Its body is not in
 * the tree.
 */
public final class EventDispatchTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object name;
    public final Object reason;

    public EventDispatchTask(Object owner, Object name, Object reason, int kind, byte[] unused) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.reason = reason;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
