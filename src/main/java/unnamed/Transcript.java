package unnamed;

import org.joda.time.Duration;
import org.joda.time.DateTime;

public final class Transcript extends TranscriptRecord {
  public Transcript() {
    super();
  }

  public java.lang.String transcript;

  /** The direction column of the row (null when unset). */
  public java.lang.String direction;

  /** An empty row for a query to fill in. */
  public Transcript(int ignored) {
    super();
  }

  public Transcript(DateTime zonedTime,
      Duration conversationTime, java.lang.String segmentUuid) {
    super(zonedTime, conversationTime, segmentUuid);
    // The text starts empty rather than null, so an insert binds a string.
    this.transcript = "";
  }

}
