package unnamed;

import java.time.Instant;
import java.util.ArrayList;

/**
 * Times of one cloud recognition stream: when it started, and the arrival time of each word of
 * the current segment (used when the service sends no word times).
 */
public final class EventRecord {
  public final Object startTime;
  public final Object wordTimes = new ArrayList<Instant>();

  public EventRecord(Instant startTime) {
    this.startTime = startTime;
  }
}
