/*
 * Receives locale availability, per-locale state changes and full version-map updates.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

public interface LocaleStateListener {
    void onLocaleAvailable(Locale locale);

    void onStateChanged(Locale locale, int newState);

    void onStatesUpdated(Map versionMap);
}
