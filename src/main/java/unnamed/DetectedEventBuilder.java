/*
 * Mutable builder for DetectedEvent fields; setFlags records that notified was set, because a
 * boolean has no null to mark absence, and a null soundEventId is rejected.
 */
package unnamed;

public final class DetectedEventBuilder {
  public String soundEventId;
  public gjw soundSensing;
  public boolean notified;
  public byte setFlags;

  public final void setNotified(boolean value) {
    this.notified = value;
    this.setFlags = (byte) 1;
  }

  public final void setSoundEventId(String value) {
    if (value == null) {
      throw new NullPointerException("Null soundEventId");
    }
    this.soundEventId = value;
  }
}
