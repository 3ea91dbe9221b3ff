package unnamed;

import java.time.Duration;

/** Fixed figures of custom sound recording. */
public final class CustomSoundsDefaults {
  private CustomSoundsDefaults() {}

  /**
   * How long one recording attempt of a custom sound runs (RecordingFragment's progress bar
   * fills over it): the detector's recording length, CustomSoundsDetector.RECORDING_DURATION.
   */
  public static final Duration RECORDING_TIMEOUT = CustomSoundsDetector.RECORDING_DURATION;
}
