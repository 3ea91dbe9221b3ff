package unnamed;

/** The sound-type enum of SoundEventSettings.type, as SwitchingClickListener uses it. */
public final class EnumConversions {
  /** forNumber: the case value of a number (number + 1), 0 for a negative number. */
  public static int fromNumber(int number) {
    return EnumRange.NON_NEGATIVE.caseOf(number);
  }

  private EnumConversions() {}
}
