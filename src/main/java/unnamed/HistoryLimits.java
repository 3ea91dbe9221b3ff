package unnamed;

import java.time.Duration;

/** How far back the dolphin timeline may be scrolled. */
public final class HistoryLimits {
    /** Sound events are kept for 12 hours (see RecentSoundEventsViewModel.RETENTION_PERIOD). */
    public static final Duration MAX_AGE = Duration.ofHours(12);

    private HistoryLimits() {
    }
}
