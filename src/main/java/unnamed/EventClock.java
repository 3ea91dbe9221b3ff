package unnamed;

import java.util.TimeZone;

/** The current time in the device's zone, as the start of an event logged now. */
public final class EventClock extends RecognitionResult {
  public EventClock() {
    super(System.currentTimeMillis(), TimeZone.getDefault().getID());
  }
}
