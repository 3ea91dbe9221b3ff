/*
 * Collects DetectionOptions fields through setters and checks in build() that each one was set.
 * The two int fields are tracked with bits in initBits, because a primitive cannot be null.
 */
package unnamed;

import java.util.Set;
import com.google.common.collect.ImmutableSet;

public final class DetectionOptionsBuilder {
  private int chunkSizeSamples;
  private DetectionMode detectionMode;
  private ImmutableSet modelUpdates;
  private int numChannels;
  /**
   * Bit 1 is set by setNumChannels and bit 2 by setChunkSizeSamples; the value 3 means both are
   * set.
   */
  private byte initBits;
  private TimeSource timeSource;

  public final DetectionOptions build() {
    // All five fields must be set. Setting an int to 0 still counts, because only its bit is
    // checked.
    if (this.initBits == 3
        && this.detectionMode != null
        && this.timeSource != null
        && this.modelUpdates != null) {
      return new DetectionOptions(
          this.numChannels,
          this.chunkSizeSamples,
          this.detectionMode,
          this.timeSource,
          this.modelUpdates);
    } else {
      // Names every missing property; e.g. with only numChannels set the message is "Missing
      // required properties: chunkSizeSamples detectionMode timeSource modelUpdates".
      StringBuilder missing = new StringBuilder();
      if ((this.initBits & 1) == 0) {
        missing.append(" numChannels");
      }
      if ((this.initBits & 2) == 0) {
        missing.append(" chunkSizeSamples");
      }
      if (this.detectionMode == null) {
        missing.append(" detectionMode");
      }
      if (this.timeSource == null) {
        missing.append(" timeSource");
      }
      if (this.modelUpdates == null) {
        missing.append(" modelUpdates");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
  }

  public final void setChunkSizeSamples(int chunkSizeSamples) {
    this.chunkSizeSamples = chunkSizeSamples;
    this.initBits = (byte) (this.initBits | 2);
  }

  public final void setDetectionMode(DetectionMode detectionMode) {
    // A null is rejected at once, not deferred to build().
    if (detectionMode == null) {
      throw new NullPointerException("Null detectionMode");
    } else {
      this.detectionMode = detectionMode;
    }
  }

  public final void setModelUpdates(Set modelUpdates) {
    // ImmutableSet.copyOf throws on a null set or a null element, and later changes to the
    // caller's set do not reach the built options.
    this.modelUpdates = ImmutableSet.copyOf(modelUpdates);
  }

  public final void setNumChannels(int numChannels) {
    this.numChannels = numChannels;
    this.initBits = (byte) (this.initBits | 1);
  }

  public final void setTimeSource(TimeSource timeSource) {
    if (timeSource == null) {
      throw new NullPointerException("Null timeSource");
    } else {
      this.timeSource = timeSource;
    }
  }
}
