/*
 * Applies a new choice in the microphone list preference. Choosing the last entry starts the
 * permission flow. The listener then settles on a valid index, records whether the default
 * microphone was chosen, and picks the matching device information. It tries to make a matching
 * connected Bluetooth headset device active through reflection, stores the device's name, address
 * and type, and sets the preference summary. The Bluetooth step is skipped when the provider holds
 * no headset.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import com.google.common.flogger.GoogleLogger;

public final class PreferredMicrophoneChangeListener implements aea {
  public final ScribeSettingsFragment settingsFragment;

  public PreferredMicrophoneChangeListener(ScribeSettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public final void a(Preference listPreference, Object newValue) {
    ScribeSettingsFragment fragment = (ScribeSettingsFragment) settingsFragment;
    ListPreference microphoneListPreference = fragment.microphoneListPreference;
    String newLabel = (String) newValue;
    CharSequence[] entries = microphoneListPreference.g;
    int entriesLength = entries.length;
    // Index of the last element of array g; with 3 elements it is 2.
    int lastIndex = entriesLength - 1;

    // If permissions are already held, the granted handler runs right away; otherwise they are
    // requested. Either way, the rest of the method still runs.
    if (microphoneListPreference.k(newLabel) == lastIndex) {
      if (fragment.permissionHelper.hasPermissions(
          fragment.getContext(), ScribeSettingsFragment.PERMISSIONS)) {
        fragment.onMicrophonePermissionsGranted();
      } else {
        fragment.permissionHelper.requestPermissions(ScribeSettingsFragment.PERMISSIONS);
      }
    }

    ListPreference pref = (ListPreference) listPreference;
    int labelIndex = pref.k(newLabel);

    // An unknown value gives -1, which is logged and replaced by 0, so the array and list lookups
    // below stay in range.
    if (labelIndex == -1) {
      ((GoogleLogger.Api) ((GoogleLogger.Api)
          ScribeSettingsFragment.LOG.atWarning()).
          withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment",
          "savePreferredMicrophone", 596, "ScribeSettingsFragment.java")).
          log("Invalid new value of microphone: %s", newLabel);
      labelIndex = 0;
    }

    // This is a prefix test, so any entry whose text begins with the default_mic string counts as
    // the default microphone.
    boolean useDefaultMic = pref.g[labelIndex].toString().
        startsWith(fragment.getString(R.string.default_mic));
    Context context = fragment.getContext();
    // commit() writes synchronously, under the key named by mic_prefs_default.
    aet.c(context).edit().putBoolean(context.getString(R.string.mic_prefs_default),
        useDefaultMic).commit();
    ((GoogleLogger.Api) ((GoogleLogger.Api)
        ScribeSettingsFragment.LOG.atInfo()).
        withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment",
        "savePreferredMicrophone", 606, "ScribeSettingsFragment.java")).
        log("Selected mic index %d.", labelIndex);
    MicrophoneInformationProvider provider = fragment.bluetoothObserver;
    // The non-default path relies on fragment.listeners holding a DeviceProto at the same index as
    // the chosen entry.
    DeviceProto micInformation = useDefaultMic
        ? provider.getPriorityMicrophone()
        : (DeviceProto) fragment.listeners.get(labelIndex);
    BluetoothHeadset headset = provider.headset;
    Iterator iter;
    if (headset != null) {
      iter = headset.getConnectedDevices().iterator();
      while (true) {
        // The loop ends when the devices run out, or at an explicit break after the first address
        // match.
        Object next = iter.hasNext() ? iter.next() : null;
        if (next == null) {
          break;
        }

        BluetoothDevice device = (BluetoothDevice) next;
        String address = micInformation.address;
        // Matching is by hardware address, so micInformation.address must be non-null.
        if (address.equals(device.getAddress())) {
          try {
            // setActiveDevice is looked up on the headset's runtime class; if the lookup or the
            // call fails, the failure is logged and the active device is left unchanged.
            Object result = headset.getClass().
                getMethod("setActiveDevice", BluetoothDevice.class).invoke(headset, device);
            Boolean activated = (Boolean) result;
            if (activated) {
              ((GoogleLogger.Api) ((GoogleLogger.Api)
                  MicrophoneInformationProvider.logger.atInfo()).
                  withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider",
                  "setPreferredMicrophoneInformation", 122, "MicrophoneInformationProvider.java")).
                  log("Successfully activated bluetooth device %s.", micInformation.name);
            }
            // The loop stops after the first matching device, whether or not activation succeeded.
            break;
          } catch (NoSuchMethodException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api)
                ((GoogleLogger.Api) MicrophoneInformationProvider.logger.atWarning()).withCause(e)).
                withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider",
                "setActiveDevice", 303, "MicrophoneInformationProvider.java")).
                log("Error finding setActiveDevice method.");
            break;
          } catch (IllegalAccessException | InvocationTargetException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api)
                ((GoogleLogger.Api) MicrophoneInformationProvider.logger.atWarning()).withCause(e)).
                withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider",
                "setActiveDevice", 305, "MicrophoneInformationProvider.java")).
                log("Error invoking setActiveDevice method.");
            break;
          }
        }
      }
    }

    String name = micInformation.name;
    String address = micInformation.address;
    int dataType = micInformation.type;
    // The name, address and type are stored under three fixed keys and written synchronously by
    // commit().
    aet.c(provider.appContext).edit().
        putString("audio_input_name", name).
        putString("audio_input_address", address).putInt("audio_input_type", dataType).
        commit();

    GoogleLogger logger = ScribeUtils.LOGGER;
    ((GoogleLogger.Api) ((GoogleLogger.Api)
        ScribeUtils.LOGGER.atInfo()).
        withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/utils/ScribeUtils",
        "saveMicrophoneInformation", 103, "ScribeUtils.java")).
        log("Storing mic preferences: (%s, %s, %d)",
            micInformation.name, micInformation.address, micInformation.type);
    // Example: picking the default gives just the default_mic text, while any other pick shows
    // that entry's own text.
    String summary;
    if (useDefaultMic) {
      summary = fragment.getString(R.string.default_mic);
    } else {
      summary = pref.g[labelIndex].toString();
    }
    listPreference.n(summary);
    ((GoogleLogger.Api) ((GoogleLogger.Api)
        ScribeSettingsFragment.LOG.atInfo()).
        withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment",
        "initializeMicrophonePreference", 574, "ScribeSettingsFragment.java")).
        log("Use %s as default mic.", summary);
  }
}
