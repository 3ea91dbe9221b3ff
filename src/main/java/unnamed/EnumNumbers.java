package unnamed;

/**
 * The stable-text strategy enum: numbers 0 to 2, whose case values 1 to 3 MainActivity passes on
 * as the strategy (0 for an unknown number).
 */
public final class EnumNumbers {
  private static final EnumRange STABLE_TEXT_STRATEGY = new EnumRange(0, 2);

  public static int stableTextStrategyOf(int number) {
    return STABLE_TEXT_STRATEGY.caseOf(number);
  }

  private EnumNumbers() {}
}
