/*
 * Audio sink type for sound detectors, with a shared default timeout of 20 seconds.
 */
package unnamed;

import java.time.Duration;

public interface SoundDetector extends AudioSink {
    Duration DEFAULT_TIMEOUT = Duration.ofSeconds(20);
}
