/*
 * Stores per-locale download results and resets, and saves the whole pack state map.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

public interface LanguagePackStore {
  void resetPack(Locale locale);

  void setPackStatus(
      Locale locale, LanguagePackDownloadError downloadError);

  void persistPacks(Map infosMap);
}
