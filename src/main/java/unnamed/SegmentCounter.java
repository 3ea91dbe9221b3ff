package unnamed;

import org.joda.time.Instant;

/**
 * When a transcript session's live item is long enough to be committed (TranscriptViewModel's
 * segment check). mode picks the limit of thresholds that applies: 1 the text length, 2 the
 * time the update consumed, 3 the time since startTime. Fields are read and written under lock.
 */
public final class SegmentCounter {
    public final Object lock = new Object();
    public final SegmentThresholds thresholds;
    public int mode;
    /** When the current segment started; null until the first update. */
    public Instant startTime;
    /** The buffer limit AudioTranscriptionController.setBufferLimit sets. */
    public int limit;

    public SegmentCounter(SegmentThresholds thresholds, int mode) {
        this.thresholds = thresholds;
        this.mode = mode;
    }
}
