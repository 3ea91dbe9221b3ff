package unnamed;

/** Helpers ScribeUtils2 calls: the input-type enum of AudioInputInfo and a message concatenation. */
public final class InternalHelpers {
  /** forNumber of the input type; see AudioInputTypes. */
  public static int enumCase(int number) {
    return AudioInputTypes.typeOf(number);
  }

  /** prefix followed by value, for exception messages: concat(-1, "negative size: "). */
  public static String concat(int value, String prefix) {
    return prefix + value;
  }

  private InternalHelpers() {}
}
