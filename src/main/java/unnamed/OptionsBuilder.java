/*
 * Collects the five settings of a DetectionOptions and builds it only when all are present. The
 * two int settings track presence through bits in flags, 1 for numChannels and 2 for
 * chunkSizeSamples, because an int has no null; the object settings use null for absence. The
 * null-rejecting setters keep a null value from ever being stored.
 */
package unnamed;

import java.util.Set;
import com.google.common.collect.ImmutableSet;

public final class OptionsBuilder {
  private byte flags;
  private int numChannels;
  private int chunkSizeSamples;
  private DetectionMode detectionMode;
  private TimeSource timeSource;
  private ImmutableSet modelUpdates;

  public final void setChunkSizeSamples(int chunkSizeSamples) {
    this.chunkSizeSamples = chunkSizeSamples;
    this.flags = (byte) (flags | 2);
  }

  public final void setDetectionMode(DetectionMode detectionMode) {
    if (detectionMode == null) {
      throw new NullPointerException("Null detectionMode");
    }
    this.detectionMode = detectionMode;
  }

  public final void setModelUpdates(Set modelUpdates) {
    // Copied into an ImmutableSet, so later changes to the caller's set do not reach the built
    // options.
    this.modelUpdates = ImmutableSet.copyOf(modelUpdates);
  }

  public final void setNumChannels(int numChannels) {
    this.numChannels = numChannels;
    this.flags = (byte) (flags | 1);
  }

  public final void setTimeSource(TimeSource timeSource) {
    if (timeSource == null) {
      throw new NullPointerException("Null timeSource");
    }
    this.timeSource = timeSource;
  }

  public final DetectionOptions build() {
    // flags equal to 3 means both int bits are set.
    if (flags == 3 && detectionMode != null && timeSource != null && modelUpdates != null) {
      return new DetectionOptions(numChannels, chunkSizeSamples, detectionMode, timeSource, modelUpdates);
    }
    // Names every missing property in field order; for example, with only numChannels set (flags
    // 1), the message lists chunkSizeSamples, detectionMode, timeSource and modelUpdates.
    StringBuilder sb = new StringBuilder();
    if ((flags & 1) == 0) {
      sb.append(" numChannels");
    }
    if ((flags & 2) == 0) {
      sb.append(" chunkSizeSamples");
    }
    if (detectionMode == null) {
      sb.append(" detectionMode");
    }
    if (timeSource == null) {
      sb.append(" timeSource");
    }
    if (modelUpdates == null) {
      sb.append(" modelUpdates");
    }
    throw new IllegalStateException("Missing required properties:" + sb.toString());
  }
}
