/*
 * Reacts to a preference's new value in one of two ways, chosen by the kind passed to the
 * constructor. A nonzero kind hands the value to the SettingsFragment's store. Kind 0 handles the
 * microphone list of ScribeSettingsFragment2: it may first check or request the Bluetooth
 * permission, then resolves the chosen entry to an index. It records in app preferences whether
 * that entry is the priority one, along with the chosen microphone's name, label and channel
 * count, and then sets the summary. Both paths return true, so the preference keeps the new value.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import java.time.Duration;
import com.google.common.flogger.GoogleLogger;

public final class MicrophoneChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * Selects the branch in onPreferenceChange; target must be a SettingsFragment for any nonzero
     * kind and a ScribeSettingsFragment2 for kind 0, or the casts there throw ClassCastException.
     */
    private final int kind;
    public final Fragment target;

    public MicrophoneChangeListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.target = settingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        int kind = this.kind;
        Fragment fragment = this.target;
        if (kind != 0) {
            ((SettingsFragment) fragment).store.save((String) obj);
            return true;
        }
        ScribeSettingsFragment2 scribeSettingsFragment = (ScribeSettingsFragment2) fragment;
        ListPreference microphonePreference = scribeSettingsFragment.microphonePreference;
        String str = (String) obj;
        // The last entry asks for the microphone permission before the list can be refreshed.
        if (microphonePreference.findIndexOfValue(str) == scribeSettingsFragment.microphonePreference.getEntries().length - 1) {
            // This branch is also taken while the entry list is empty, because length - 1 is then
            // -1, the same result findIndexOfValue gives for an unknown value.
            PermissionChecker permissionHelper = scribeSettingsFragment.permissionHelper;
            Context context = fragment.getContext();
            PermissionRequest[] permissions = ScribeSettingsFragment2.PERMISSIONS;
            // With the permission already held, the microphones are refreshed at once; otherwise
            // the request goes out and onPermissionsGranted refreshes them later.
            if (permissionHelper.hasPermissions(context, permissions)) {
                scribeSettingsFragment.refreshPermissions();
            } else {
                scribeSettingsFragment.permissionHelper.requestPermissions(permissions);
            }
        }
        ListPreference listPreference = (ListPreference) preference;
        int index = listPreference.findIndexOfValue(str);
        // An unknown value is logged and falls back to index 0, so the rest of the method uses the
        // first entry and the first element of microphones.
        if (index == -1) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) ScribeSettingsFragment2.LOGGER.atWarning())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment",
                    "savePreferredMicrophone", 627, "ScribeSettingsFragment.java"))
                    .log("Invalid new value of microphone: %s", str);
            index = 0;
        }
        // An entry whose label begins with this string counts as the priority microphone, and that
        // flag is written with commit, which writes synchronously.
        boolean startsWith = listPreference.getEntries()[index].toString().startsWith(scribeSettingsFragment.getString(2131951667));
        Context context = fragment.getContext();
        Duration duration = ScribeUtils.RETENTION_PERIOD;
        AppPreferences.getPreferences(context).edit().putBoolean(context.getString(2131952775), startsWith).commit();
        GoogleLogger logger = ScribeSettingsFragment2.LOGGER;
        ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment",
                "savePreferredMicrophone", 637, "ScribeSettingsFragment.java")).log("Selected mic index %d.", index);
        Context context2 = fragment.getContext();
        AudioSettings audioSettings;
        // The priority entry takes its details from the device provider at this moment; any other
        // entry reads microphones at the same index, so that list must stay in step with the
        // entries.
        if (startsWith) {
            audioSettings = scribeSettingsFragment.deviceProvider.getPriorityMicrophoneInformation();
        } else {
            audioSettings = (AudioSettings) scribeSettingsFragment.microphones.get(index);
        }
        // The label is stored under the address key and the channel count under the type key.
        AppPreferences.getPreferences(context2).edit().putString("audio_input_name", audioSettings.name).putString("audio_input_address", audioSettings.label)
                .putInt("audio_input_type", audioSettings.channelCount).commit();
        ((GoogleLogger.Api) ((GoogleLogger.Api) ScribeUtils.LOGGER.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/utils/ScribeUtils",
                "saveMicrophoneInformation", 119, "ScribeUtils.java"))
                .log("Storing mic preferences: (%s, %s, %d)", audioSettings.name, audioSettings.label, audioSettings.channelCount);
        String string;
        // The priority entry's summary is the bare prefix string rather than its full entry label.
        if (startsWith) {
            string = scribeSettingsFragment.getString(2131951667);
        } else {
            string = listPreference.getEntries()[index].toString();
        }
        preference.setSummary(string);
        ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment",
                "initializeMicrophonePreference", 605, "ScribeSettingsFragment.java"))
                .log("Use %s as default mic.", string);
        // Returning true lets the ListPreference keep the new value.
        return true;
    }

    public MicrophoneChangeListener(ScribeSettingsFragment2 settingsFragment, int i) {
        this.kind = i;
        this.target = settingsFragment;
    }
}
