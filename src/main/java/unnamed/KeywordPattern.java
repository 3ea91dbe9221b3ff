package unnamed;

import java.util.regex.Pattern;

/** A keyword to spot in the transcript, matched as a whole word and without regard to case. */
public final class KeywordPattern {
  public final String keyword;
  public final Pattern pattern;

  public KeywordPattern(String keyword) {
    this.keyword = keyword;
    this.pattern = Pattern.compile("\\b" + Pattern.quote(keyword) + "\\b",
        Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
  }
}
