package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.flogger.GoogleLogger;

import java.time.Duration;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The custom-sounds detection graph's constants and label-cooldown state, as the graph's packet
 * predicates (FilterPredicate, SoundEventFilter) read them. The graph itself is
 * CustomSoundsDetector, whose logger this shares.
 */
public final class Constants2 {
    public static final GoogleLogger LOGGER = CustomSoundsDetector.LOGGER;
    /** The same logger, under the name the graph's mapping functions (ModeFunction) use. */
    public static final GoogleLogger logger = LOGGER;

    /** How long recent events and matrices are kept: as long as the graph's audio buffer. */
    public static final Duration WINDOW = CustomSoundsDetector.BUFFER_DURATION;

    /** Offset subtracted from a result's timestamp before a label's cooldown is compared to it. */
    public static final Duration referenceOffset = Duration.ZERO;

    /** Labels that pass even when isValid rejects them. */
    public static final ImmutableSet<String> KNOWN_NAMES = ImmutableSet.of();

    /** Per label, the cooldown after which the label may be reported again. */
    public final Map<String, Duration> durationByLabel = new ConcurrentHashMap<>();
    public final Object stateLock = new Object();
    /** While present (a recording is under way), cooldowns are off. */
    public Optional<Object> overrideState = Optional.empty();

    /** A value is valid when it has a name. */
    public static boolean isValid(NamedValue value) {
        return value != null && value.name != null && !value.name.isEmpty();
    }
}
