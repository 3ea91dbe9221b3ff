/*
 * An immutable record of one processed sound sensing packet: its event id, the sensing result, and
 * whether any sound survived filtering. SoundSensingPacketCallback creates these and stores them
 * by time. Equality, hashing and text cover all three fields.
 */
package unnamed;

public final class SoundEvent2 {

  /** Identifier of this event. */
  public final String soundEventId;

  /** Captured sound sensing object. */
  public final SoundSensingResult soundSensing;

  /** True if the event had detected sounds to notify about. */
  public final boolean notified;

  public SoundEvent2(String soundEventId, SoundSensingResult soundSensing, boolean notified) {
    this.soundEventId = soundEventId;
    this.soundSensing = soundSensing;
    this.notified = notified;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof SoundEvent2) {
      SoundEvent2 other = (SoundEvent2) o;
      // Null fields would throw here; the callback constructs an event only after checking that
      // the id and the result are non-null.
      return this.soundEventId.equals(other.soundEventId)
          && this.soundSensing.equals(other.soundSensing)
          && this.notified == other.notified;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.soundEventId.hashCode();
    h *= 1000003;
    h ^= this.soundSensing.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= this.notified ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    String eventId = this.soundEventId;
    String soundSensingText = String.valueOf(this.soundSensing);
    boolean notifiedValue = this.notified;
    return "Event{soundEventId="
        + eventId
        + ", soundSensing="
        + soundSensingText
        + ", notified="
        + notifiedValue
        + "}";
  }
}
