package unnamed;

import android.content.Context;

/**
 * Language rules that fix the recognition mode whatever the state of the offline packs
 * (RecognitionModeController): a language may be held to offline-only or to cloud-only recognition.
 * Which languages the rules name is not in the tree, so none is held here and the mode follows the
 * packs and the user's preference.
 */
public final class LocaleServices {
  private LocaleServices() {}

  /** Whether the language is held to offline-only recognition. */
  public static boolean isLatinAmericanLanguage(Context context, String languageTag) {
    return false;
  }

  /** Whether the language is held to cloud-only recognition. */
  public static boolean isBrazilianPortuguese(Context context, String languageTag) {
    return false;
  }
}
