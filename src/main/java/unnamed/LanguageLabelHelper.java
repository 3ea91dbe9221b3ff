package unnamed;

/**
 * Reads the stored source of a text-to-speech language: a number kept as a string. An empty or
 * unreadable value counts as 0 (unknown).
 */
public final class LanguageLabelHelper {
  private LanguageLabelHelper() {}

  public static int parseSource(String value) {
    if (value == null || value.isEmpty()) {
      return 0;
    }
    try {
      return Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
