package unnamed;

/**
 * An enum verifier (Internal.EnumVerifier, see NumberValidator) that accepts the numbers from
 * lowest to highest. The messages' schemas are blank, so each enum's range is the one its callers
 * show; where they show none, every non-negative number is accepted.
 */
public final class EnumRange implements NumberValidator {

  /** For an enum whose values no caller shows. */
  static final EnumRange NON_NEGATIVE = new EnumRange(0, Integer.MAX_VALUE);

  private final int lowest;
  private final int highest;

  EnumRange(int lowest, int highest) {
    this.lowest = lowest;
    this.highest = highest;
  }

  @Override
  public boolean isValid(int number) {
    return number >= lowest && number <= highest;
  }

  /** The case value (number + 1) of a number in range, 0 for a number out of range. */
  int caseOf(int number) {
    return isValid(number) ? number + 1 : 0;
  }
}
