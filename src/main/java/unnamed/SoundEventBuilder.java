/*
 * A mutable holder for SoundEvent2 fields. It has no build method, so SoundSensingPacketCallback
 * checks initBits and the null fields itself before constructing the event.
 */
package unnamed;

public final class SoundEventBuilder {
  public boolean notified;
  public String soundEventId;
  public SoundSensingResult soundSensing;
  public byte initBits;

  public final void setNotified(boolean notified) {
    this.notified = notified;
    // initBits 1 records that notified was set, since a boolean field cannot show that it is
    // absent.
    this.initBits = (byte) 1;
  }

  public final void setSoundEventId(String soundEventId) {
    if (soundEventId == null) {
      throw new NullPointerException("Null soundEventId");
    } else {
      this.soundEventId = soundEventId;
    }
  }
}
