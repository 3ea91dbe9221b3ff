package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.List;

/** {@link SoundPolicy} for determining if at least one of {@link SoundLabel}s are detected. */
final class DetectorSoundPolicy extends SoundPolicy {
  /**
   * Holds detection state across matches calls until reset.
   */
  private final WindowedSoundDetector detector;

  /**
   * Creates a {@code DetectorSoundPolicy} with detector window duration and a list of sound labels.
   */
  public DetectorSoundPolicy(Duration windowDuration, SoundEventLabel... sounds) {
    this.sounds.addAll(Arrays.stream(sounds).collect(Collectors.toList()));
    DetectorConfigBuilder builder = new DetectorConfigBuilder();
    builder.windowDuration = windowDuration;
    // The same threshold is used for every detector policy.
    builder.threshold = 0.096f;
    for (int i = 0; i < sounds.length; i++) {
      // The detector's labels come from the same array as sounds, so both cover the same labels.
      builder.addLabel(sounds[i]);
    }
    this.detector = new WindowedSoundDetector(builder.build());
  }

  @Override
  public final void reset() {
    detector.reset();
  }

  @Override
  public final boolean matches(List<NamedValue> namedValues, Instant timestamp) {
    SoundEventLabel matchedLabel = detector.process(namedValues, timestamp);
    // Labels are compared by name, so no match means NO_SOUND_EVENT_DETECTED.
    return !matchedLabel.name().equals(SoundEventLabel.NO_SOUND_EVENT_DETECTED.name());
  }
}
