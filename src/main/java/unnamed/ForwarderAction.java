package unnamed;

/**
 * Action built by SwitchingConsumer for a string (kind 4). Its type and body are not in the tree.
 */
public final class ForwarderAction implements ResultCallback2 {
    private final int kind;
    public final Object value;

    public ForwarderAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /** Queued on a service client; what it logs for the string is not in the tree. */
    @Override
    public final void onResult(Object logger) {}
}
