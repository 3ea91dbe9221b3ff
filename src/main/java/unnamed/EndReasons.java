package unnamed;

/**
 * The download end-reason enum: numbers 0 to 4 (unknown, complete, scheduled, model unavailable,
 * download error), case values one higher.
 */
public final class EndReasons {
  static final EnumRange RANGE = new EnumRange(0, 4);

  /** forNumber: the case value of a number, 0 if the number names no end reason. */
  public static int fromNumber(int number) {
    return RANGE.caseOf(number);
  }

  private EndReasons() {}
}
