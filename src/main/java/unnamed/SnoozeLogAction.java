package unnamed;

/**
 * Snooze event NotificationBroadcastReceiver logs with the sound name and snooze duration (kind
 * 0). The logger's action type is not in the tree.
 */
public final class SnoozeLogAction {
    private final int kind;
    public final Object name;
    public final Object duration;

    public SnoozeLogAction(Object name, Object duration, int kind) {
        this.kind = kind;
        this.name = name;
        this.duration = duration;
    }
}
