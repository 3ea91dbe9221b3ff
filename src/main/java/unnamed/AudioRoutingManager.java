/*
 * Picks one Android audio input device to match a stored preferred device and, for Bluetooth
 * inputs, routes audio through it. getInputSourceMatchingPreferredMic turns each input device into
 * an AudioSettings and compares it with preferredDevice through isSameDevice. If nothing matches,
 * it falls back to a device chosen by a predicate. It then starts routing for Bluetooth types,
 * using setCommunicationDevice on SDK 33 and above and startBluetoothSco below that. The
 * routingActive flag is shared between that method and reset: it stops routing from being started
 * twice, and reset only undoes routing when the flag is set.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

/** Finds the input device matching an {@link AudioSettings} and routes audio to it. */
public final class AudioRoutingManager {
  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/AudioRoutingManager");

  /**
   * The device to look for. It is public and mutable, and each search reads it once at its start.
   */
  public AudioSettings preferredDevice;
  private final AudioManager audioManager;
  /**
   * Set to true once routing is started and back to false by reset. While true, later searches
   * still pick a device but start no new routing.
   */
  public final AtomicBoolean routingActive = new AtomicBoolean(false);
  /**
   * Used only to sort the candidate list on one device model before the fallback is picked.
   */
  static final Comparator deviceOrder = new OrderedComparator(19);

  /**
   * Compares {@link AudioSettings} for two devices and returns true if they match.
   */
  public static boolean isSameDevice(AudioSettings lhs,
                                     AudioSettings rhs) {
    // A label match decides first: when both labels are non-empty and equal, the devices match
    // whatever their names or types. For example, labels "a" and "a" match, while "a" and "b" fall
    // through and end in false, because the second label is not empty.
    if (!lhs.label.isEmpty() && !rhs.label.isEmpty() &&
        lhs.label.equals(rhs.label)) {
      return true;
    }

    // Name and type are compared only when the second argument has no label, so argument order
    // matters. An unlabeled first argument never matches a labeled second one.
    if (rhs.label.isEmpty()) {
      // channelCount holds the device type here. Two built-in mics therefore match even when their
      // names differ.
      if (rhs.channelCount == AudioDeviceInfo.TYPE_BUILTIN_MIC &&
          lhs.channelCount == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
        return true;
      }
      if (lhs.name.equals(rhs.name) && lhs.channelCount == rhs.channelCount) {
        return true;
      }
    }

    return false;
  }

  public AudioRoutingManager(
      Context context,
      AudioSettings preferredDevice) {
    // The AudioManager is fetched once from the given context and kept for all later calls.
    this.audioManager =
        (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.preferredDevice = preferredDevice;
  }

  /** Clears any prior audio routing set by this manager. */
  public void reset() {
    logger.atInfo().withInjectedLogSite("com/google/audio/hearing/common/AudioRoutingManager", "reset", 167, "AudioRoutingManager.java").log("AudioRoutingManager reset.");
    if (routingActive.get()) {
      // Each branch undoes the matching start step in getInputSourceMatchingPreferredMic: the
      // communication device on SDK 33 and above, Bluetooth SCO below that.
      if (Build.VERSION.SDK_INT >= 33) {
        audioManager.clearCommunicationDevice();
      } else  {
        audioManager.stopBluetoothSco();
      }
      routingActive.set(false);
    }
  }

  /**
   * Searches the input devices for the preferred microphone. If none matches, a built-in
   * input is chosen instead. Bluetooth inputs are routed as the communication device.
   * Returns the chosen device, or null if there is none.
   */
  public LottieHelper getInputSourceMatchingPreferredMic() {
    // Each input device is wrapped so the rest of the search can read its product name, address
    // and type.
    List<LottieHelper> inputDevices =
        new ArrayList<>();

    for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
      inputDevices.add(new LottieHelper(info));
    }

    // This local copy keeps the whole search on one preferred device, even if the field is
    // reassigned during it.
    final AudioSettings designatedDevice = preferredDevice;
    logger.atInfo().withInjectedLogSite("com/google/audio/hearing/common/AudioRoutingManager", "getInputSourceMatchingPreferredMic", 143, "AudioRoutingManager.java").log("Attempting to use microphone: %s (%s, %d)", designatedDevice.name, designatedDevice.label, designatedDevice.channelCount);

    LottieHelper selectedDevice = null;
    logger.atInfo().withInjectedLogSite("com/google/audio/hearing/common/AudioRoutingManager", "getInputSourceMatchingPreferredMic", 146, "AudioRoutingManager.java").log("Searching through input sources:");
    for (LottieHelper info : inputDevices) {
      logger.atInfo().withInjectedLogSite("com/google/audio/hearing/common/AudioRoutingManager", "getInputSourceMatchingPreferredMic", 148, "AudioRoutingManager.java").log("  Found (%s, %s, %d):", info.getAudioProductName(), info.getAudioDeviceAddress(), info.getAudioDeviceType());

      // Builds an AudioSettings from the device by filling name, label and channelCount from its
      // product name, address and type, and setting bits 1, 2 and 4 of bitField0_. A null name or
      // address throws at the getClass calls.
      ifv builder = AudioSettings.DEFAULT_INSTANCE.k();
      AudioSettings settings;
      String productName = info.getAudioProductName();
      builder.p();
      settings = (AudioSettings) builder.b;
      productName.getClass(); // rejects null
      settings.bitField0_ |= 1;
      settings.name = productName;
      String address = info.getAudioDeviceAddress();
      builder.p();
      settings = (AudioSettings) builder.b;
      address.getClass(); // rejects null
      settings.bitField0_ |= 2;
      settings.label = address;
      int type = info.getAudioDeviceType();
      builder.p();
      settings = (AudioSettings) builder.b;
      settings.bitField0_ |= 4;
      settings.channelCount = type;

      // The device goes first so that the preferred device's label controls the comparison. The
      // first match wins, and later devices are not examined.
      if (isSameDevice(
          (AudioSettings) builder.m(),
          designatedDevice)) {
        logger.atInfo().withInjectedLogSite("com/google/audio/hearing/common/AudioRoutingManager", "getInputSourceMatchingPreferredMic", 157, "AudioRoutingManager.java").log("  Device found matching preferred device");
        selectedDevice = info;
        break;
      }
    }

    if (selectedDevice == null) {
      logger.atInfo().withInjectedLogSite("com/google/audio/hearing/common/AudioRoutingManager", "getInputSourceMatchingPreferredMic", 161, "AudioRoutingManager.java").log("  Using built-in mic instead");

      if (Objects.equals(Build.MODEL, "Pixel 5")) {
        // On Pixel 5, order the devices before picking the fallback.
        Collections.sort(inputDevices, deviceOrder);
      }

      // If no device satisfies the predicate, selectedDevice stays null. The method then returns
      // null and starts no routing.
      Optional fallback = Iterables.tryFind(inputDevices, new InputDevicePredicate(2));
      if (fallback.isPresent()) {
        selectedDevice = (LottieHelper) fallback.get();
      }
    }

    // A null selection or already active routing skips this block, and the selection is still
    // returned.
    if (!routingActive.get() && selectedDevice != null) {
      int deviceType = selectedDevice.getAudioDeviceType();

      boolean isBluetoothInputType;
      // On SDK 33 and above, BLE headsets count as Bluetooth inputs as well as SCO devices. Below
      // that, only SCO does.
      if (Build.VERSION.SDK_INT >= 33) {
        isBluetoothInputType =
                (deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        || deviceType == AudioDeviceInfo.TYPE_BLE_HEADSET);
      } else {
        isBluetoothInputType =
                deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO;
      }

      if (isBluetoothInputType) {
        if (Build.VERSION.SDK_INT >= 33) {
          // Looks for the communication device that is the same as the selected input. Settings
          // are built for both the candidate and the selected device's AudioDeviceInfo, which is
          // taken from target, and then compared. The selected device is the second argument, so
          // its non-empty address must equal the candidate's.
          for (AudioDeviceInfo d : audioManager.getAvailableCommunicationDevices()) {
            Object target = selectedDevice.target;

            ifv candidateBuilder = AudioSettings.DEFAULT_INSTANCE.k();
            AudioSettings candidateSettings;
            String candidateName = d.getProductName().toString();
            candidateBuilder.p();
            candidateSettings = (AudioSettings) candidateBuilder.b;
            candidateName.getClass(); // rejects null
            candidateSettings.bitField0_ |= 1;
            candidateSettings.name = candidateName;
            String candidateAddress = d.getAddress();
            candidateBuilder.p();
            candidateSettings = (AudioSettings) candidateBuilder.b;
            candidateAddress.getClass(); // rejects null
            candidateSettings.bitField0_ |= 2;
            candidateSettings.label = candidateAddress;
            int candidateType = d.getType();
            candidateBuilder.p();
            candidateSettings = (AudioSettings) candidateBuilder.b;
            candidateSettings.bitField0_ |= 4;
            candidateSettings.channelCount = candidateType;
            AudioSettings candidate = (AudioSettings) candidateBuilder.m();

            ifv selectedBuilder = AudioSettings.DEFAULT_INSTANCE.k();
            AudioDeviceInfo selectedInfo = (AudioDeviceInfo) target;
            AudioSettings selectedSettings;
            String selectedName = selectedInfo.getProductName().toString();
            selectedBuilder.p();
            selectedSettings = (AudioSettings) selectedBuilder.b;
            selectedName.getClass(); // rejects null
            selectedSettings.bitField0_ |= 1;
            selectedSettings.name = selectedName;
            String selectedAddress = selectedInfo.getAddress();
            selectedBuilder.p();
            selectedSettings = (AudioSettings) selectedBuilder.b;
            selectedAddress.getClass(); // rejects null
            selectedSettings.bitField0_ |= 2;
            selectedSettings.label = selectedAddress;
            int selectedType = selectedInfo.getType();
            selectedBuilder.p();
            selectedSettings = (AudioSettings) selectedBuilder.b;
            selectedSettings.bitField0_ |= 4;
            selectedSettings.channelCount = selectedType;

            if (isSameDevice(
                    candidate,
                    (AudioSettings) selectedBuilder.m())
            ) {
              // routingActive is set even if setCommunicationDevice reports failure. Only a later
              // reset clears it.
              boolean setCommunicationDeviceResult = audioManager.setCommunicationDevice(d);
              logger.atInfo()
                      .withInjectedLogSite("com/google/audio/hearing/common/AudioRoutingManager",
                              "getInputSourceMatchingPreferredMic", 120,
                              "AudioRoutingManager.java")
                      .log("setCommunicationDevice name=%s, requestResult=%b",
                              d.getProductName(), setCommunicationDeviceResult);
              routingActive.set(true);
              // If no available communication device matches, the loop ends without setting
              // routingActive, and the selection is returned unrouted below.
              return selectedDevice;
            }
          }
        } else {
          logger.atInfo().withInjectedLogSite("com/google/audio/hearing/common/AudioRoutingManager", "getInputSourceMatchingPreferredMic", 128, "AudioRoutingManager.java").log("Start bluetooth sco.");
          // On older SDKs, Bluetooth SCO is started without checking which Bluetooth device was
          // selected.
          audioManager.startBluetoothSco();
          routingActive.set(true);
        }
      }
    }

    // This returns the matched or fallback device whether or not routing was started, or null if
    // there is none.
    return selectedDevice;
  }

}
