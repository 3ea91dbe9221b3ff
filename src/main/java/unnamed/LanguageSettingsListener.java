/*
 * Receives pack updates from the language model on behalf of the language settings screen. Each
 * update is reposted to the main thread as a TaskRunnable, whose mode number (0 persist, 1 status,
 * 2 reset) tells it which payload it carries.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

final class LanguageSettingsListener implements LanguagePackStore {
    final LanguageSettingsFragment fragment;

    public LanguageSettingsListener(LanguageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void persistPacks(Map map) {
        ThreadUtils.runOnMainThread(new TaskRunnable(this, map, 0));
    }

    @Override
    public final void resetPack(Locale locale) {
        ThreadUtils.runOnMainThread(new TaskRunnable(this, locale, 2));
    }

    @Override
    public final void setPackStatus(Locale locale, LanguagePackDownloadError languagePackDownloadError) {
        // Only the error is forwarded; the null byte[] argument picks a different TaskRunnable
        // constructor.
        ThreadUtils.runOnMainThread(new TaskRunnable(this, languagePackDownloadError, 1, (byte[]) null));
    }
}
