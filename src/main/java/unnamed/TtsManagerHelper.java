package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import java.util.Locale;

/** Text of the TTS screens in the language of a voice rather than the app's. */
public final class TtsManagerHelper {

  /** The string resource in the language of the given tag, or null without a context. */
  public static String getLocalizedString(Context context, String languageTag, int resId) {
    if (context == null) {
      return null;
    }
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.setLocale(Locale.forLanguageTag(languageTag));
    return context.createConfigurationContext(configuration).getString(resId);
  }

  private TtsManagerHelper() {}
}
