package unnamed;

/**
 * The enum checks EnumValidator's verifiers delegate to. The enums' values are not known from the
 * callers, so every non-negative number is taken as known; the forNumber forms give its case value.
 */
public final class EnumChecks {
  public static boolean isKnownKind(int number) {
    return EnumRange.NON_NEGATIVE.isValid(number);
  }

  public static boolean isKnownState(int number) {
    return EnumRange.NON_NEGATIVE.isValid(number);
  }

  public static boolean isKnownMode(int number) {
    return EnumRange.NON_NEGATIVE.isValid(number);
  }

  public static int typeForNumber(int number) {
    return EnumRange.NON_NEGATIVE.caseOf(number);
  }

  public static int categoryForNumber(int number) {
    return EnumRange.NON_NEGATIVE.caseOf(number);
  }

  private EnumChecks() {}
}
