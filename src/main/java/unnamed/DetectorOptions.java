/*
 * Mutable settings for SpeechDetector: minimum speech and silence run lengths, smoothing with a
 * padding window, and a debug flag. The copy constructor copies each field.
 */
package unnamed;

import java.time.Duration;

public final class DetectorOptions {
  public Duration minSpeech;
  public Duration minSilence;
  public boolean smoothing;
  public Duration padding;
  public boolean debug;

  public DetectorOptions() {
    this.minSpeech = Duration.ZERO;
    // By default speech is accepted from its first frame, but silence must last 30 seconds before
    // a switch.
    this.minSilence = Duration.ofSeconds(30L);
    this.smoothing = false;
    this.padding = Duration.ZERO;
    this.debug = false;
  }

  public DetectorOptions(DetectorOptions other) {
    this.minSpeech = other.minSpeech;
    this.minSilence = other.minSilence;
    this.smoothing = other.smoothing;
    this.padding = other.padding;
    this.debug = other.debug;
  }
}
