package unnamed;

import android.content.Context;

/** The locale the app's screens are shown in. */
public final class LocalePreferences {
  private LocalePreferences() {}

  /** The BCP 47 tag of the context's current locale, such as "en-US". */
  public static String getLocaleTag(Context context) {
    return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
  }
}
