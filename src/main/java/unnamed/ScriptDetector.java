package unnamed;

/**
 * Tells whether text is written in a script that the keyword lists can be matched against word by
 * word: scripts that separate words with spaces. Han, kana, Hangul and Thai text is not.
 */
public final class ScriptDetector {
  private ScriptDetector() {}

  public static boolean isSupportedScript(String text) {
    for (int i = 0; i < text.length(); ) {
      int codePoint = text.codePointAt(i);
      Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
      if (script == Character.UnicodeScript.HAN
          || script == Character.UnicodeScript.HIRAGANA
          || script == Character.UnicodeScript.KATAKANA
          || script == Character.UnicodeScript.HANGUL
          || script == Character.UnicodeScript.THAI) {
        return false;
      }
      i += Character.charCount(codePoint);
    }
    return true;
  }
}
