package unnamed;

/**
 * A value of the speech error-type enum, as EnumValidator uses it. The enum's values are not known
 * from the callers, so every non-negative number names one.
 */
public final class ErrorType {
  public final int number;

  private ErrorType(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The value of a number, null if the number names none. */
  public static ErrorType forNumber(int number) {
    return EnumRange.NON_NEGATIVE.isValid(number) ? new ErrorType(number) : null;
  }
}
