package unnamed;

/**
 * Action built by SwitchingConsumer for a string (kind 4). Its type and body are not in the tree.
 */
public final class ForwarderAction {
    private final int kind;
    public final Object value;

    public ForwarderAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
