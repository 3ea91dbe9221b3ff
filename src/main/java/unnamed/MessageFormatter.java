package unnamed;

/** Builds error messages that compare a value with the one expected. */
public final class MessageFormatter {
  private MessageFormatter() {}

  /**
   * Returns prefix + expected + middle + actual, e.g. ("... = ", " but was ") gives
   * "... = 640 but was 320".
   */
  public static String join(int actual, int expected, String prefix, String middle) {
    return prefix + expected + middle + actual;
  }
}
