package unnamed;

/** The survey option-type enum of OptionValue.type_, as ActionClickListener uses it. */
public final class OptionType {
  /** The number of an option type's case value (the case value minus one). */
  public static int forNumber(int caseValue) {
    return caseValue - 1;
  }

  private OptionType() {}
}
