package unnamed;

/**
 * The input-type enum of AudioInputInfo.version, as its callers use it: case values (number + 1)
 * 1 to 4, 0 for an unknown number.
 */
public final class AudioInputTypes {
  static final EnumRange RANGE = new EnumRange(0, 3);

  /** forNumber: the case value of a number, 0 if the number names no value. */
  public static int typeOf(int number) {
    return RANGE.caseOf(number);
  }

  private AudioInputTypes() {}
}
