package unnamed;

/**
 * Runnables with one value: kind 12 is DolphinSoundListener's step when a sound event's recording
 * is done (posted on the service handler), kind 4 a gRPC call's callback dispatch. Neither body is
 * in the tree; nothing builds a DolphinSoundListener, so kind 12 never runs.
 */
public final class CallbackRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object value;

    public CallbackRunnable(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    public CallbackRunnable(Object owner, Object value, int kind, Object unused) {
        this(owner, value, kind);
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // 12: DolphinSoundListener is kept out; 4 stands in commented-out SwitchRunnable2 code.
                return;
        }
    }
}
