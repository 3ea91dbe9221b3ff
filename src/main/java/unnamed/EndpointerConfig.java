/*
 * Holds the endpointing settings as mutable public fields. The copy constructor takes a
 * field-by-field snapshot of another config. The no-argument constructor sets every duration to
 * zero except maxSilenceDuration, which is thirty seconds, and turns both switches off.
 */
package unnamed;

import java.time.Duration;

public final class EndpointerConfig {
  /**
   * Duration is immutable, so sharing these references is enough; later reassignments on the
   * source don't reach this copy.
   */
  public EndpointerConfig(EndpointerConfig other) {
    this.minSpeechDuration = other.minSpeechDuration;
    this.maxSilenceDuration = other.maxSilenceDuration;
    this.enableSilenceTimeout = other.enableSilenceTimeout;
    this.initialSilenceTimeout = other.initialSilenceTimeout;
    this.enableEndOfSpeech = other.enableEndOfSpeech;
    this.endOfSpeechTimeout = other.endOfSpeechTimeout;
  }

  public EndpointerConfig() {
    Duration duration = Duration.ZERO;
    this.minSpeechDuration = duration;
    this.maxSilenceDuration = Duration.ofSeconds(30L);
    this.enableSilenceTimeout = false;
    this.initialSilenceTimeout = duration;
    this.enableEndOfSpeech = false;
    this.endOfSpeechTimeout = duration;
  }

  public Duration minSpeechDuration;
  public Duration maxSilenceDuration;
  public boolean enableSilenceTimeout;
  public Duration initialSilenceTimeout;
  public boolean enableEndOfSpeech;
  public Duration endOfSpeechTimeout;
}
