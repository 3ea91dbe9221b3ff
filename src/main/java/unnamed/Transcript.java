package unnamed;

import org.joda.time.Duration;
import org.joda.time.DateTime;

public final class Transcript extends TranscriptRecord {
  public Transcript() {
    super();
  }

  public java.lang.String transcript;

  public Transcript(DateTime zonedTime,
      Duration conversationTime, java.lang.String segmentUuid) {
    super(zonedTime, conversationTime, segmentUuid);
    // The text starts empty rather than null, so an insert binds a string.
    this.transcript = "";
  }

}
