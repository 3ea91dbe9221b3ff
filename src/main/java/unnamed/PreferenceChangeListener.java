/*
 * One preference listener class that serves three kinds of owner, chosen by kind. Kind 0 forwards
 * slot-preference changes to a LanguagePreferencesManager. Kind 1 schedules work on its owner when
 * one of three IABTCF keys changes. Any other kind refreshes a TextSizeController's text offset
 * when the text-size key changes. The owner is stored as an Object and cast according to kind, so
 * the kind must match the owner's type or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import java.util.Locale;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final int kind;
    final Object owner;

    public PreferenceChangeListener(LanguagePreferencesManager languagePreferencesManager, int i) {
        this.kind = i;
        this.owner = languagePreferencesManager;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                TextSizeController controller = (TextSizeController) this.owner;
                // Objects.equals handles a null key, which then matches nothing.
                if (Objects.equals(str, controller.context.getString(R.string.pref_key_text_size))) {
                    TextDisplay display = controller.display;
                    // With no display attached, the change is ignored.
                    if (display != null) {
                        display.setTextOffset(ScaleConfig.LARGE.getScaledSize(controller.settings));
                        return;
                    }
                    return;
                }
                return;
            }
            Object owner = this.owner;
            // Only these three keys count; any other key returns at once.
            if (!Objects.equals(str, "IABTCF_TCString")
                    && !Objects.equals(str, "IABTCF_gdprApplies")
                    && !Objects.equals(str, "IABTCF_EnableAdvertiserConsentMode")) {
                return;
            }
            ((ServiceHost) owner).getMonitor().verbose.log("IABTCF_TCString change picked up in listener.");
            // The owner must be both a ServiceHost and a ConsentTracker, because it is cast to
            // each.
            DelayedTask scheduler = ((ConsentTracker) owner).scheduler;
            ClientConnector.checkInitialized(scheduler);
            scheduler.schedule(500L);
            return;
        }
        // Kind 0 handles only the slot 1 and slot 2 keys, built the same way the manager builds
        // them. The read defaults, "en-US" and the disabled label, match the manager's slot
        // defaults.
        LanguagePreferencesManager instance = (LanguagePreferencesManager) this.owner;
        Context context = instance.context;
        String first =
                String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.pref_name_ordinal_locale),
                        Integer.valueOf(1));
        String second =
                String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.pref_name_ordinal_locale),
                        Integer.valueOf(2));
        if (Objects.equals(str, first)) {
            instance.updateNthLanguage(1, sharedPreferences.getString(first, "en-US"));
        } else if (Objects.equals(str, second)) {
            instance.updateNthLanguage(
                    2, sharedPreferences.getString(second, context.getString(R.string.locale_disabled_label)));
        }
    }

    /**
     * Overload for owners of other types. Java picks the typed constructor when the owner's static
     * type is LanguagePreferencesManager, as with the manager's own kind-0 listener.
     */
    public PreferenceChangeListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
