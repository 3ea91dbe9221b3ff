package unnamed;

/**
 * Tells which bias words are searched as plain text instead of through BiasWordMatcher's regex.
 * The regex anchors each word at word boundaries, which only exist next to a letter or digit; a
 * word that begins or ends with another character ("C++", "#tag") is searched with indexOf.
 */
public final class LiteralChecker {
  private LiteralChecker() {}

  public static boolean isLiteral(String text) {
    if (text == null || text.isEmpty()) {
      return false;
    }
    return !Character.isLetterOrDigit(text.codePointAt(0))
        || !Character.isLetterOrDigit(text.codePointBefore(text.length()));
  }
}
