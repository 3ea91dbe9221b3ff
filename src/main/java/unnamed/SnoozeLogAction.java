package unnamed;

/**
 * Snooze event NotificationBroadcastReceiver logs with the sound name and snooze duration (kind
 * 0). The logger's action type is not in the tree.
 */
public final class SnoozeLogAction implements ResultCallback2 {
    private final int kind;
    public final Object name;
    public final Object duration;

    public SnoozeLogAction(Object name, Object duration, int kind) {
        this.kind = kind;
        this.name = name;
        this.duration = duration;
    }

    /** Kind 0, queued on UsageTracker: the snoozed sound and for how long. */
    @Override
    public final void onResult(Object target) {
        ((FeedbackLogger) target).logSoundDuration((String) name, (java.time.Duration) duration);
    }
}
