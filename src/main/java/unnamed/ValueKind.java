package unnamed;

/**
 * A value of the enum EnumValidator.VALIDATOR_14 checks. The enum's values are not known from the
 * callers, so every non-negative number names one.
 */
public final class ValueKind {
  public final int number;

  private ValueKind(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The value of a number, null if the number names none. */
  public static ValueKind forNumber(int number) {
    return EnumRange.NON_NEGATIVE.isValid(number) ? new ValueKind(number) : null;
  }
}
