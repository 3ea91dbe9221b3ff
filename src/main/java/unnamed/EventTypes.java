package unnamed;

/** The event-type enum of ScribeSettingsMessage.eventType, as SoundEventHandler uses it. */
public final class EventTypes {
  /** forNumber: the case value of a number (number + 1), 0 for a negative number. */
  public static int forNumber(int number) {
    return EnumRange.NON_NEGATIVE.caseOf(number);
  }

  private EventTypes() {}
}
