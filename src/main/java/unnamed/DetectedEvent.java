/*
 * Immutable value that pairs a sound event id with its parsed sound sensing result and a notified
 * flag, with equality, hashing and text form over all three fields.
 */
package unnamed;

public final class DetectedEvent {
  public final String soundEventId;
  public final gjw soundSensing;
  public final boolean notified;

  public DetectedEvent(String soundEventId, gjw soundSensing, boolean notified) {
    this.soundEventId = soundEventId;
    this.soundSensing = soundSensing;
    this.notified = notified;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof DetectedEvent) {
      DetectedEvent that = (DetectedEvent) obj;
      return this.soundEventId.equals(that.soundEventId)
          && this.soundSensing.equals(that.soundSensing)
          && this.notified == that.notified;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing in its hash; the boolean adds
    // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    int hash = 1;
    hash *= 1000003;
    hash ^= soundEventId.hashCode();
    hash *= 1000003;
    hash ^= soundSensing.hashCode();
    hash *= 1000003;
    hash ^= true != notified ? 1237 : 1231;
    return hash;
  }

  @Override
  public final String toString() {
    String soundEventId = this.soundEventId;
    String soundSensing = String.valueOf(this.soundSensing);
    boolean notified = this.notified;
    return "Event{soundEventId=" + soundEventId + ", soundSensing=" + soundSensing + ", notified="
        + notified + "}";
  }
}
