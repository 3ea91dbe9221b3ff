/*
 * Limits the segment counter checks in onTranscriptChanged, one limit per counter mode.
 */
package unnamed;

import org.joda.time.Duration;

public final class SegmentThresholds {
   public Duration firstThreshold;
   public Duration secondThreshold;
   public int minLength;
}
