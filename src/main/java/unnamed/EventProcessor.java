package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Two things under one name.
 *
 * <p>With an int only, it collects values and builds them into an ImmutableList
 * (SoundEventDetector2 collects the detected sound labels with an expected size of 4, then hands
 * the list on).
 *
 * <p>With an EventCache and an EventInfo (kind 1) it is the request SwitchingConsumer enqueues on
 * that cache for the event; what the request does is not in the tree.
 */
public final class EventProcessor implements Runnable, ResultCallback2 {
    private final int kind;
    public final Object cache;
    public final Object eventInfo;
    private final ImmutableList.Builder builder;

    public EventProcessor(int expectedSize) {
        this.kind = -1;
        this.cache = null;
        this.eventInfo = null;
        this.builder = ImmutableList.builderWithExpectedSize(expectedSize);
    }

    public EventProcessor(Object cache, Object eventInfo, int kind) {
        this.kind = kind;
        this.cache = cache;
        this.eventInfo = eventInfo;
        this.builder = null;
    }

    public final EventProcessor add(Object value) {
        builder.add(value);
        return this;
    }

    public final ImmutableList build() {
        return builder.build();
    }

    /** Queued on a service client (kind 1, for a sound event); the logging it does is not in the tree. */
    @Override
    public final void onResult(Object logger) {}

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Nothing runs it: SwitchingConsumer queues kind 1 as a ResultCallback2 (served by onResult), and the list builder is never run.
                return;
        }
    }
}
