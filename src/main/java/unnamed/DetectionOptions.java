/*
 * Immutable set of detection graph options with value semantics: two instances are equal when all
 * five fields are equal, and hashCode and toString cover the same fields. toBuilder copies every
 * field into a DetectionOptionsBuilder so that a changed copy can be built.
 */
package unnamed;
import com.google.common.collect.ImmutableSet;

/** Various graph parameters. */
public final class DetectionOptions {

  /** Number of audio channels. */
  public final int numChannels;

  /** Number of audio samples per chunk. */
  public final int chunkSizeSamples;

  public final DetectionMode detectionMode;
  public final TimeSource timeSource;
  /**
   * Held as an ImmutableSet; the builder copies any given Set into one.
   */
  public final ImmutableSet modelUpdates;

  public DetectionOptions(
      int numChannels,
      int chunkSizeSamples,
      DetectionMode detectionMode,
      TimeSource timeSource,
      ImmutableSet modelUpdates) {

    this.numChannels = numChannels;
    this.chunkSizeSamples = chunkSizeSamples;
    this.detectionMode = detectionMode;
    this.timeSource = timeSource;
    this.modelUpdates = modelUpdates;
  }

  /**
   * Each setter records its flag or non-null field, so build() on the returned builder succeeds
   * without further calls.
   */
  public final DetectionOptionsBuilder toBuilder() {
    var builder = new DetectionOptionsBuilder();
    builder.setNumChannels(this.numChannels);
    builder.setChunkSizeSamples(this.chunkSizeSamples);
    builder.setDetectionMode(this.detectionMode);
    builder.setTimeSource(this.timeSource);
    builder.setModelUpdates(this.modelUpdates);
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof DetectionOptions) {
      DetectionOptions other = (DetectionOptions) o;

      // Object fields are compared with equals and would throw on null; build() keeps them
      // non-null.
      return this.numChannels == other.numChannels
          && this.chunkSizeSamples == other.chunkSizeSamples
          && this.detectionMode.equals(other.detectionMode)
          && this.timeSource.equals(other.timeSource)
          && this.modelUpdates.equals(other.modelUpdates);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, so field order changes the
    // result; e.g. after the first two steps h is 1000003 ^ numChannels.
    int h = 1;
    h *= 1000003;
    h ^= this.numChannels;
    h *= 1000003;
    h ^= this.chunkSizeSamples;
    h *= 1000003;
    h ^= this.detectionMode.hashCode();
    h *= 1000003;
    h ^= this.timeSource.hashCode();
    h *= 1000003;
    h ^= this.modelUpdates.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    var updates = this.modelUpdates;
    var source = this.timeSource;
    String modeText = String.valueOf(this.detectionMode);
    String sourceText = String.valueOf(source);
    String updatesText = String.valueOf(updates);

    // Renders e.g. Options{numChannels=1, chunkSizeSamples=..., ...}, with any null object field
    // shown as "null".
    return "Options{numChannels="
        + this.numChannels
        + ", chunkSizeSamples="
        + this.chunkSizeSamples
        + ", detectionMode="
        + modeText
        + ", timeSource="
        + sourceText
        + ", modelUpdates="
        + updatesText
        + "}";
  }
}
