package unnamed;

import java.time.Instant;

/** Where a component reads the current time from, so tests can set the clock. */
public interface TimeSource {
    Instant now();
}
