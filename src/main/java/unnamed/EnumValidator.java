/*
 * Answers whether an int is an accepted value for one of several enum fields. Each of the 21
 * shared instances carries a selector fixed at construction, and isValid switches on it to
 * delegate to EnumChecks or an enum's forNumber, or to test a literal set of numbers. Selector 20,
 * the only one without its own case, uses the default branch.
 */
package unnamed;

public final class EnumValidator implements NumberValidator {
  static final NumberValidator VALIDATOR_0 = new EnumValidator(0);
  static final NumberValidator VALIDATOR_1 = new EnumValidator(1);
  static final NumberValidator VALIDATOR_2 = new EnumValidator(2);
  static final NumberValidator VALIDATOR_3 = new EnumValidator(3);
  static final NumberValidator VALIDATOR_4 = new EnumValidator(4);
  static final NumberValidator VALIDATOR_5 = new EnumValidator(5);
  static final NumberValidator VALIDATOR_6 = new EnumValidator(6);
  static final NumberValidator VALIDATOR_7 = new EnumValidator(7);
  static final NumberValidator VALIDATOR_8 = new EnumValidator(8);
  public static final NumberValidator VALIDATOR_9 = new EnumValidator(9);
  public static final NumberValidator VALIDATOR_10 = new EnumValidator(10);
  public static final NumberValidator VALIDATOR_11 = new EnumValidator(11);
  public static final NumberValidator VALIDATOR_12 = new EnumValidator(12);
  public static final NumberValidator VALIDATOR_13 = new EnumValidator(13);
  public static final NumberValidator VALIDATOR_14 = new EnumValidator(14);
  public static final NumberValidator VALIDATOR_15 = new EnumValidator(15);
  public static final NumberValidator VALIDATOR_16 = new EnumValidator(16);
  public static final NumberValidator VALIDATOR_17 = new EnumValidator(17);
  public static final NumberValidator VALIDATOR_18 = new EnumValidator(18);
  public static final NumberValidator VALIDATOR_19 = new EnumValidator(19);
  public static final NumberValidator VALIDATOR_20 = new EnumValidator(20);

  /**
   * Picks the branch in isValid. The constructor is private, so the static instances are the only
   * ones; selectors that share a check, such as 1 and 2, still get distinct instances.
   */
  private final int ordinalValue;

  private EnumValidator(int ordinalValue) {
    this.ordinalValue = ordinalValue;
  }

  @Override
  public final boolean isValid(int n) {
    switch (this.ordinalValue) {
      case 0:
        return EnumChecks.isKnownKind(n);
      case 1:
        return EnumChecks.isKnownState(n);
      case 2:
        return EnumChecks.isKnownState(n);
      case 3:
        // For 0 to 3 the result is true, since an enum constant is never null; any other number
        // reaches the final return, which is false.
        if (n == 0) return ActionKind.UNSPECIFIED_SURVEY_FROM != null;
        if (n == 1) return ActionKind.SURVEY_FROM_QUICK_SETTINGS != null;
        if (n == 2) return ActionKind.SURVEY_FROM_MAIN_PAGE_IN_SILENT != null;
        if (n == 3) return ActionKind.SURVEY_FROM_SETTINGS != null;
        return null != null;
      case 4:
        return EnumChecks.typeForNumber(n) != 0;
      case 5:
        return EnumChecks.isKnownState(n);
      case 6:
        return EnumChecks.isKnownState(n);
      case 7:
        return EnumChecks.isKnownState(n);
      case 8:
        return EnumChecks.isKnownState(n);
      case 9:
        return EnumChecks.typeForNumber(n) != 0;
      case 10:
        return EnumChecks.isKnownState(n);
      case 11:
        return ErrorType.forNumber(n) != null;
      case 12:
        return EnumChecks.categoryForNumber(n) != 0;
      case 13:
        return EnumChecks.isKnownMode(n);
      case 14:
        return ValueKind.forNumber(n) != null;
      case 15:
        // Accepts 0 to 12 except 8, so 8 or 13 returns false.
        return n == 0 || n == 1 || n == 2 || n == 3 || n == 4 || n == 5 || n == 6 || n == 7 || n == 9 || n == 10 || n == 11 || n == 12;
      case 16:
        return EnumChecks.isKnownState(n);
      case 17:
        return EnumChecks.isKnownState(n);
      case 18:
        // Accepts exactly 0 to 10; negatives and 11 up return false.
        return n == 0 || n == 1 || n == 2 || n == 3 || n == 4 || n == 5 || n == 6 || n == 7 || n == 8 || n == 9 || n == 10;
      case 19:
        // Same as case 18 but capped at 9, so 10 returns false.
        return n == 0 || n == 1 || n == 2 || n == 3 || n == 4 || n == 5 || n == 6 || n == 7 || n == 8 || n == 9;
      default:
        // Reached for selector 20.
        return EnumChecks.typeForNumber(n) != 0;
    }
  }

  /** The settings-type field of ScribeSettingsMessage; its range is not shown, so any non-negative number. */
  public static final NumberValidator SETTINGS_TYPE_VALIDATOR = EnumRange.NON_NEGATIVE;
}
