package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Predicates over detected sounds.
 *
 * <p>The three-argument kinds 0 to 2 are DolphinForegroundService's detection filters over its
 * DolphinSoundEventTracker and the detected sounds (ScribeSettingsMessage); they are the tests
 * SoundEventFilter's kinds 0 to 2 make in the older build (DolphinSoundEventPolicy, SoundPolicy,
 * AudioInputInfo), on this build's names:
 *
 * <ul>
 *   <li>0: a policy entry whose policy matches the batch's sound labels at the instant;
 *   <li>1: no custom sound came in the last 10 s (pendingSnooze plus SNOOZE_DURATION);
 *   <li>2: at most one alert per sound a minute (activeSnoozes, TIMEOUT); a passing sound's time
 *       is recorded.
 * </ul>
 *
 * The one-argument kind 17 is SoundEventViewBehavior's filter; its test is not in the tree, so
 * every value passes.
 */
public final class EventFilter implements Predicate {
    private final int kind;
    private final Object payload;
    private final Object threshold;

    public EventFilter(int kind) {
        this(null, null, kind);
    }

    public EventFilter(Object payload, Object threshold, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.threshold = threshold;
    }

    public EventFilter(List list, Instant instant, int kind) {
        this((Object) list, (Object) instant, kind);
    }

    /** The sound label of a detected sound: its key for a model or custom sound, else UNKNOWN. */
    static SoundEventLabel soundLabel(ScribeSettingsMessage event) {
        int type = EventTypes.forNumber(event.version_);
        if (type == 2 || type == 3) {
            return SoundEventLabel.fromKey(event.address_);
        }
        return SoundEventLabel.UNKNOWN;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) value;
                // The labels are rebuilt on every call.
                List labels = (List) ((Collection<ScribeSettingsMessage>) payload).stream()
                        .map(EventFilter::soundLabel).collect(Collectors.toList());
                return ((SoundEventPolicy) entry.getValue()).matches(labels, (Instant) threshold);
            }
            case 1: {
                DolphinSoundEventTracker tracker = (DolphinSoundEventTracker) payload;
                if (tracker.pendingSnooze.isEmpty()) {
                    return true;
                }
                // Passes only strictly after pendingSnooze plus 10 s.
                return ((Instant) threshold).isAfter(((Instant) tracker.pendingSnooze.get()).plus(DolphinSoundEventTracker.SNOOZE_DURATION));
            }
            case 2: {
                DolphinSoundEventTracker tracker = (DolphinSoundEventTracker) payload;
                String address = ((ScribeSettingsMessage) value).address_;
                Instant now = (Instant) threshold;
                // Per sound: rejects anything less than one minute after the last accepted time.
                Instant last = (Instant) tracker.activeSnoozes.get(address);
                if (last != null && Duration.between(last, now).compareTo(DolphinSoundEventTracker.TIMEOUT) < 0) {
                    return false;
                }
                tracker.activeSnoozes.put(address, now);
                return true;
            }
            default:
                return true;
        }
    }
}
