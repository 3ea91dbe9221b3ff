package unnamed;

import java.util.Locale;
import java.util.Map;

/** Told about offline language pack downloads and changes of the installed packs. */
public interface LanguagePackListener {
  void onLanguagePackReady(Locale locale);

  void onLanguagePackFailed(Locale locale, LanguagePackDownloadError error);

  /** The pack states changed; the map goes from language tag to its pack state. */
  void onLanguagePacksChanged(Map languagePacks);
}
