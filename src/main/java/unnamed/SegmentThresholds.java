package unnamed;

/**
 * Limits for the segment check in TranscriptViewModel. The counter's mode selects which one
 * applies.
 */
public final class SegmentThresholds {
   public kpg firstThreshold;
   public kpg secondThreshold;
   public int minLength;
}
