package unnamed;

import java.time.Instant;
import java.util.List;
import java.util.function.Predicate;

/**
 * Predicates over detected sounds.
 *
 * <p>The three-argument kinds 0 to 2 are DolphinForegroundService's detection filters; they are
 * the same lambdas, under the same kinds, as SoundEventFilter's (in the build where the tracker is
 * named DolphinSoundEventPolicy), so each test is handed to a SoundEventFilter built the same way.
 * The one-argument kind 17 is SoundEventViewBehavior's filter; its test is not in the tree, so
 * every value passes.
 */
public final class EventFilter implements Predicate {
    private final int kind;
    private final Predicate delegate;

    public EventFilter(int kind) {
        this.kind = kind;
        this.delegate = null;
    }

    public EventFilter(Object payload, Object threshold, int kind) {
        this.kind = kind;
        this.delegate = new SoundEventFilter(payload, threshold, kind);
    }

    public EventFilter(List list, Instant instant, int kind) {
        this.kind = kind;
        this.delegate = new SoundEventFilter(list, instant, kind);
    }

    @Override
    public final boolean test(Object value) {
        if (delegate != null) {
            return delegate.test(value);
        }
        switch (kind) {
            default:
                return true;
        }
    }
}
