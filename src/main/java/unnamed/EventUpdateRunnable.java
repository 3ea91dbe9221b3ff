package unnamed;

/**
 * Sound-event controller step on its handler when an event is replaced (kind 0). Its body is not
 * in the tree.
 */
public final class EventUpdateRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object oldEvent;
    public final Object newEvent;

    public EventUpdateRunnable(Object owner, Object oldEvent, Object newEvent, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.oldEvent = oldEvent;
        this.newEvent = newEvent;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
