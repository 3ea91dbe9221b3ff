package unnamed;

/**
 * Task the custom-sounds detection graph schedules to notify a detected sound once its delay has
 * passed (kind 15), with the graph, the event id, the state read under the graph's lock and the
 * smoothed result. The notification step is not in the tree.
 */
public final class arg implements Runnable {
    private final int kind;
    public final Object graph;
    public final String eventId;
    public final Object state;
    public final Object result;

    public arg(Object graph, String eventId, Object state, Object result, int kind) {
        this.kind = kind;
        this.graph = graph;
        this.eventId = eventId;
        this.state = state;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 15: nothing in the build constructs it (its only caller, SoundSensingCallback, is kept out).
                return;
        }
    }
}
