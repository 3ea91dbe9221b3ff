package unnamed;

import java.util.ArrayList;
import java.util.List;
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

  /**
   * The places of query in text, compared in the normalized form, as start and end pairs. Matches
   * never overlap: "aa" in "aaaa" gives 0-2 and 2-4. An empty query matches nowhere.
   */
  public static List<IntPair> findMatches(String text, String query) {
    List<IntPair> matches = new ArrayList<>();
    if (text == null || query == null || query.isEmpty()) {
      return matches;
    }
    String normalizedText = normalize(text);
    String normalizedQuery = normalize(query);
    for (int start = normalizedText.indexOf(normalizedQuery); start >= 0;
        start = normalizedText.indexOf(normalizedQuery, start + normalizedQuery.length())) {
      matches.add(new IntPair(start, start + normalizedQuery.length()));
    }
    return matches;
  }
}
