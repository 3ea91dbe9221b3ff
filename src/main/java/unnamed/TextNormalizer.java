package unnamed;

import java.util.Locale;

/**
 * The form texts are compared in when searching transcripts: lower case. Positions found in the
 * normalized text are used in the original one, so the length is kept.
 */
public final class TextNormalizer {
  private TextNormalizer() {}

  public static String normalize(String text) {
    String lower = text.toLowerCase(Locale.ROOT);
    // A few characters change length when lower-cased; those texts are compared as they are.
    return lower.length() == text.length() ? lower : text;
  }
}
