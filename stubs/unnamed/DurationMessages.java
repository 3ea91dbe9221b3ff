/*
 * Builds a DurationMessage from a millisecond count by handing it to ProtoDuration.ofMillis.
 */
package unnamed;

/** Stands in for com.google.protobuf.util.Durations. */
public final class DurationMessages {

  private DurationMessages() {}

  public static DurationMessage fromMillis(long millis) {
    return ProtoDuration.ofMillis(DurationMessage.class, millis);
  }
}
