/*
 * Keeps a list of usable input microphones and tracks the bluetooth headset profile, tying both to
 * a lifecycle owner. The constructor and onStart request the headset proxy and onStop closes it.
 * On Android M and later, onStart registers an audio device callback and onDestroy unregisters it.
 * updateMicrophoneInfoList rescans the audio inputs plus the connected headset devices, swaps the
 * new list into microphoneInfos and tells registered listeners what was added or removed. Callers
 * read the list through getMicrophoneInfos, pick a default with getPriorityMicrophoneInformation
 * and label entries with getMicrophoneLabel, while setUserPreferredMicrophone stores a choice and
 * tries to make a matching headset the active bluetooth device.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.HeadsetServiceListener;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.flogger.GoogleLogger;
import unnamed.MessageBuilder;
import unnamed.MicrophoneChangeListener;
import unnamed.MicrophoneDeviceCallback;
import unnamed.MicrophoneInfo;
import com.google.common.collect.ImmutableList;
import unnamed.ScribeUtils;

/** Controller that manages the available microphones and the bluetooth headset profile. */
public class MicrophoneController implements DefaultLifecycleObserver {

  public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
      "com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController");
  private final Context context;
  /**
   * Headset profile proxy, null before one is available and again after onStop; while it is null,
   * scans list no bluetooth entries and bluetooth activation does nothing.
   */
  public BluetoothHeadset headset;
  /**
   * May be null, in which case no headset proxy is ever requested or closed.
   */
  final private BluetoothAdapter bluetoothAdapter;
  /**
   * A concurrent queue lets listeners be added or removed while updateMicrophoneInfoList iterates
   * it, since its iterators never throw ConcurrentModificationException.
   */
  private final ConcurrentLinkedQueue<MicrophoneChangeListener> listeners;
  /**
   * One listener instance, built with a reference to this controller, is reused for every
   * getProfileProxy request.
   */
  private final HeadsetServiceListener profileListener;
  // Name given to the phone's built-in microphone.
  public String preferredMicrophone;
  /**
   * Latest scan result, which updateMicrophoneInfoList replaces with a new list rather than
   * editing in place.
   */
  public ArrayList<MicrophoneInfo> microphoneInfos;
  /**
   * The list from before the latest rescan, kept only to compute the added and removed entries.
   */
  private ArrayList<MicrophoneInfo> previousMicrophoneInfos;
  /**
   * Created lazily in onStart and reused across starts; onDestroy unregisters it and sets it back
   * to null.
   */
  private MicrophoneDeviceCallback deviceCallback;
  // Set when onStop closes the headset proxy, so the next onStart requests it again.
  private boolean headsetProxyClosed;

  public MicrophoneController(Context context, BluetoothAdapter bluetoothAdapter) {
    microphoneInfos = new ArrayList<>();
    this.previousMicrophoneInfos = new ArrayList<>();
    listeners = new ConcurrentLinkedQueue<>();
    profileListener = new HeadsetServiceListener(this);

    // Keeping the application context stops the controller from holding on to a shorter-lived
    // context such as an activity.
    this.context = context.getApplicationContext();
    this.bluetoothAdapter = bluetoothAdapter;
    if (bluetoothAdapter != null) {
      try {
        // The proxy is not returned here; it arrives asynchronously through profileListener. A
        // SecurityException is logged and construction continues without a proxy.
        bluetoothAdapter.getProfileProxy(this.context, profileListener,
            BluetoothProfile.HEADSET);
      } catch (SecurityException e) {
        // The current user doesn't have permission to access the bluetooth service.
        ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atSevere()).withCause(e)).withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
            "<init>", 59, "MicrophoneController.java")).log(
            "Current user don't have permission to access bluetooth service.");
      }
    }
    // Default name for the built-in microphone, read from a string resource; the scan copies it
    // into the built-in entry and the priority fallback uses it.
    preferredMicrophone = this.context.getString(2131886175);
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    // The proxy is only requested again after onStop closed it. The flag is only set when the
    // adapter is non-null, so the adapter used here is never null.
    if (headsetProxyClosed) {
      headsetProxyClosed = false;
      try {
        bluetoothAdapter.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET);
      } catch (SecurityException e) {
        // The current user doesn't have permission to access the bluetooth service; headset
        // stays null.
      }
    }
    // Audio device callbacks exist only from API level 23 (M), so older versions stop after the
    // proxy handling.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }

    // Reusing the existing object means onDestroy unregisters the same instance that was
    // registered.
    if (deviceCallback == null) {
      deviceCallback = new MicrophoneDeviceCallback(this);
    }
    // With a null handler, the platform delivers callbacks on the main looper's thread.
    context.getSystemService(AudioManager.class).registerAudioDeviceCallback(
        deviceCallback, /* handler= */ null);
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    // The proxy is closed and flagged for reopening on every stop. The device callback stays
    // registered until onDestroy.
    if (bluetoothAdapter != null) {
      // Releases the headset profile proxy; the next onStart requests it again.
      bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
      headset = null;
      headsetProxyClosed = true;
    }
  }


  @Override
  public final void onCreate(LifecycleOwner owner) {
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    // Mirrors the version check in onStart: below M nothing was registered.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }

    // Unregisters the instance onStart registered; clearing the field makes a later onStart create
    // a fresh callback.
    context.getSystemService(AudioManager.class).unregisterAudioDeviceCallback(deviceCallback);
    deviceCallback = null;
  }

  public final void addListener(MicrophoneChangeListener listener) {
    // The contains check keeps one listener from being notified twice for a single change.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /**
   * Removing a listener that was never added leaves the queue unchanged.
   */
  public final void removeListener(MicrophoneChangeListener listener) {
    listeners.remove(listener);
  }

  public final void setUserPreferredMicrophone(MicrophoneInfo microphoneInfo) {
    // Activation is attempted first, and the choice is stored whether or not activation was
    // supported or succeeded.
    searchForAndActivateBluetoothDevice(microphoneInfo);
    ScribeUtils.storePreferredMicrophone(context, microphoneInfo);
  }

  public final ImmutableList getMicrophoneInfos() {
    // Returns a snapshot copy, so callers can iterate it while later scans replace
    // microphoneInfos.
    return ImmutableList.copyOf(microphoneInfos);
  }

  /**
   * Wired headsets and headphones get a label from a string resource instead of their product
   * name. When any USB headset is in the current list, a second resource label is used. Every
   * other type keeps its stored name. Example: with a wired headset and a USB headset both listed,
   * the wired entry gets the second label.
   */
  public final String getMicrophoneLabel(MicrophoneInfo microphoneInfo) {
    String actualPreferredMicrophoneName = microphoneInfo.name;

    switch (microphoneInfo.type) {
      case AudioDeviceInfo.TYPE_WIRED_HEADSET:
      case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
        actualPreferredMicrophoneName = context.getString(2131887319);

        // Check to see if a usb headset is plugged in.
        for (Object existingDevice : getMicrophoneInfos()) {
          if (((MicrophoneInfo) existingDevice).type == AudioDeviceInfo.TYPE_USB_HEADSET) {
            actualPreferredMicrophoneName =
                context.getString(2131887320);
            break;
          }
        }
        break;
      default:
    }
    return actualPreferredMicrophoneName;
  }

  /**
   * Picks one microphone in a fixed order: wired or USB first, then bluetooth SCO, then a listed
   * built-in mic, then a synthesized phone entry. Within one class, the last matching list entry
   * wins because the loop overwrites. Example: [built-in, SCO headset, USB headset] gives the USB
   * headset, and an empty list gives the phone entry.
   */
  public final MicrophoneInfo getPriorityMicrophoneInformation() {
    MicrophoneInfo usbinfo = null;
    MicrophoneInfo bluetoothInfo = null;
    MicrophoneInfo builtInInfo = null;

    // Builds the phone microphone entry; message fields reject null values.
    MessageBuilder phoneBuilder = MicrophoneInfo.DEFAULT_INSTANCE.createBuilder();
    String phoneName = preferredMicrophone;
    // This guard comes before each field write: if the builder is flagged as built, copyOnWrite
    // runs and the flag is cleared, so writes never go to an instance already marked built.
    if (phoneBuilder.isBuilt) {
      phoneBuilder.copyOnWrite();
      phoneBuilder.isBuilt = false;
    }
    MicrophoneInfo phoneMessage = (MicrophoneInfo) phoneBuilder.instance;
    // getClass() throws NullPointerException on null, so a null preferredMicrophone fails here
    // instead of being stored.
    phoneName.getClass();
    // Bit 1 marks the name as set, bit 2 the address and bit 4 the type.
    phoneMessage.presenceBits |= 1;
    phoneMessage.name = phoneName;
    // The phone entry's address also comes from a string resource, not from any audio device.
    String phoneAddress = context.getString(2131886174);
    if (phoneBuilder.isBuilt) {
      phoneBuilder.copyOnWrite();
      phoneBuilder.isBuilt = false;
    }
    phoneMessage = (MicrophoneInfo) phoneBuilder.instance;
    phoneAddress.getClass();
    phoneMessage.presenceBits |= 2;
    phoneMessage.address = phoneAddress;
    phoneMessage.presenceBits |= 4;
    phoneMessage.type = AudioDeviceInfo.TYPE_BUILTIN_MIC;
    MicrophoneInfo phoneInfo = (MicrophoneInfo) phoneBuilder.build();

    // The fallback phone entry is built on every call, even when a listed device is chosen.
    for (MicrophoneInfo microphoneInfo : microphoneInfos) {
      switch (microphoneInfo.type) {
        case AudioDeviceInfo.TYPE_WIRED_HEADSET:
        case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
        case AudioDeviceInfo.TYPE_USB_DEVICE:
        case AudioDeviceInfo.TYPE_USB_HEADSET:
          usbinfo = microphoneInfo;
          break;
        case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
          bluetoothInfo = microphoneInfo;
          break;
        case AudioDeviceInfo.TYPE_BUILTIN_MIC:
          builtInInfo = microphoneInfo;
          break;
        default:
      }
    }
    MicrophoneInfo result = usbinfo != null ? usbinfo :
        bluetoothInfo != null ? bluetoothInfo : builtInInfo != null ? builtInInfo : phoneInfo;

    ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
            "getPriorityMicrophoneInformation", 191, "MicrophoneController.java"))
        .log("The priority mic is %s", result.name);
    return result;
  }

  /**
   * Finds the connected headset device whose address equals the entry's address and makes it
   * active by calling setActiveDevice through reflection on the proxy's runtime class. Needs API
   * level 28 (P). Below that, with no proxy, or with no matching address, nothing changes. Any
   * reflection failure is logged and ends the search at once.
   */
  private void searchForAndActivateBluetoothDevice(MicrophoneInfo microphoneInfo) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atWarning())
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
              "searchForAndActivateBluetoothDevice", 325, "MicrophoneController.java"))
          .log("searchForAndActivateBluetoothDevice is not supported, requires P+.");
      return;
    }

    if (headset != null) {
      for (BluetoothDevice device : headset.getConnectedDevices()) {
        if (microphoneInfo.address.equals(device.getAddress())) {
          boolean success = false;
          try {
            // invoke returns an Object; the cast unboxes it into the method's boolean result.
            success = (boolean) headset.getClass()
                .getMethod("setActiveDevice", new Class[]{BluetoothDevice.class})
                .invoke(headset, device);
          } catch (NoSuchMethodException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atSevere()).withCause(e)).withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
                "setActiveDevice", 349, "MicrophoneController.java"))
                .log("Error finding setActiveDevice method.");
            return;
          } catch (IllegalAccessException | InvocationTargetException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atSevere()).withCause(e)).withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
                "setActiveDevice", 351, "MicrophoneController.java"))
                .log("Error invoking setActiveDevice method.");
            return;
          }

          // A false result ends the search silently, with nothing logged.
          if (success) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
                    "setUserPreferredMicrophone", 102, "MicrophoneController.java"))
                .log("Successfully activated bluetooth device %s.", microphoneInfo.name);
          }
          // Only the first device with a matching address is tried.
          break;
        }
      }
    }
  }

  /**
   * Updates the microphone info list and notifies listeners of added and removed microphones.
   * The preferred microphone name is cleared when no microphone is found.
   */
  public final void updateMicrophoneInfoList() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atWarning())
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
              "updateMicrophoneInfoList", 200, "MicrophoneController.java"))
          .log("updateMicrophoneInfoList is not supported, requires M+.");
      return;
    }

    // Both fields are read once into locals, so the whole scan uses one name and one proxy even if
    // the fields are reassigned meanwhile.
    String currentPreferredMicrophone = preferredMicrophone;
    BluetoothHeadset hs = headset;
    ArrayList<MicrophoneInfo> newMicrophoneInfos =
        getListOfAvailableMicrophoneDevices(currentPreferredMicrophone, hs);

    // No microphone is available, clear the preferred microphone name.
    if (newMicrophoneInfos.isEmpty()) {
      preferredMicrophone = "";
    }

    // The old list is kept for diffing, and the new list is swapped in before listeners run, so
    // getMicrophoneInfos already returns it inside the callbacks.
    previousMicrophoneInfos = microphoneInfos;
    microphoneInfos = newMicrophoneInfos;
    // List equality depends on order. The same microphones in a new order get past this check but
    // produce empty added and removed lists, so no listener is called.
    if (!previousMicrophoneInfos.equals(microphoneInfos)) {
      // added devices
      final List added = new ArrayList<>();
      // Added means new minus old, by element equality. Example: old [A, B] and new [B, C] give
      // added [C] and, below, removed [A]. Listeners hear about additions before removals.
      added.addAll(microphoneInfos);
      added.removeAll(previousMicrophoneInfos);
      if (!added.isEmpty()) {
        for (MicrophoneChangeListener listener : listeners) {
          // Each listener is handed its own immutable copy.
          listener.onMicrophonesAdded(ImmutableList.copyOf(added));
        }
      }

      // removed devices
      final List removed = new ArrayList<>();
      removed.addAll(previousMicrophoneInfos);
      removed.removeAll(microphoneInfos);
      if (!removed.isEmpty()) {
        for (MicrophoneChangeListener listener : listeners) {
          listener.onMicrophonesRemoved(ImmutableList.copyOf(removed));
        }
      }
    }
  }

  /**
   * Lists the input audio devices and connected bluetooth headsets that can be used as
   * microphones.
   *
   * @return a list of microphone devices available to the user.
   */
  private ArrayList<MicrophoneInfo> getListOfAvailableMicrophoneDevices(
      String candidatePreferredMicrophone, BluetoothHeadset hs) {
    // Returns an empty list below API 23 or without a context. Otherwise audio inputs appear in
    // AudioManager's order, followed by the headset devices.
    ArrayList<MicrophoneInfo> result = new ArrayList<>();

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atWarning())
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
              "getListOfAvailableMicrophoneDevices", 249, "MicrophoneController.java"))
          .log("getListOfAvailableMicrophoneDevices is not supported, requires M+.");
      return result;
    }
    if (context == null) {
      return result;
    }
    AudioManager audioManager = context.getSystemService(AudioManager.class);
    // Only input devices are requested, so output-only routes never appear.
    AudioDeviceInfo[] devices = audioManager
        .getDevices(AudioManager.GET_DEVICES_INPUTS);
    ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
            "getListOfAvailableMicrophoneDevices", 259, "MicrophoneController.java"))
        .log(
            "Listing found audio devices:");

    boolean newBluetoothDeviceFound = false;
    boolean builtInMicAdded = false;
    // Iterate over audio input devices that are currently connected
    for (AudioDeviceInfo device : devices) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
              "getListOfAvailableMicrophoneDevices", 261, "MicrophoneController.java"))
          .log("%s %d", device.getProductName(), device.getType());
      // Each wired or USB input is listed under its product name and address. An SCO input only
      // sets a flag, since bluetooth entries come from the headset proxy below. A built-in mic
      // takes the candidate name, and all other types are dropped.
      switch (device.getType()) {
        case AudioDeviceInfo.TYPE_WIRED_HEADSET:
        case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
        case AudioDeviceInfo.TYPE_USB_DEVICE:
        case AudioDeviceInfo.TYPE_USB_HEADSET:
          {
            // Message fields reject null values.
            MessageBuilder builder = MicrophoneInfo.DEFAULT_INSTANCE.createBuilder();
            // getProductName() is a CharSequence and is stored as a String.
            String name = device.getProductName().toString();
            if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
            }
            MicrophoneInfo message = (MicrophoneInfo) builder.instance;
            name.getClass();
            message.presenceBits |= 1;
            message.name = name;
            String address = device.getAddress();
            if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
            }
            message = (MicrophoneInfo) builder.instance;
            address.getClass();
            message.presenceBits |= 2;
            message.address = address;
            int type = device.getType();
            if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
            }
            message = (MicrophoneInfo) builder.instance;
            message.presenceBits |= 4;
            message.type = type;
            result.add((MicrophoneInfo) builder.build());
            break;
          }
        case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
          // A bluetooth device is found, connected headsets are listed below.
          newBluetoothDeviceFound = true;
          break;
        case AudioDeviceInfo.TYPE_BUILTIN_MIC:
          {
            // Only the first built-in microphone is listed.
            if (builtInMicAdded) {
              break;
            }
            // Later built-in inputs are skipped, so the list holds at most one built-in entry.
            MessageBuilder builder = MicrophoneInfo.DEFAULT_INSTANCE.createBuilder();
            if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
            }
            MicrophoneInfo message = (MicrophoneInfo) builder.instance;
            // Same null guard as for the other names: a null candidate name throws here.
            candidatePreferredMicrophone.getClass();
            message.presenceBits |= 1;
            message.name = candidatePreferredMicrophone;
            String address = device.getAddress();
            if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
            }
            message = (MicrophoneInfo) builder.instance;
            address.getClass();
            message.presenceBits |= 2;
            message.address = address;
            int type = device.getType();
            if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
            }
            message = (MicrophoneInfo) builder.instance;
            message.presenceBits |= 4;
            message.type = type;
            result.add((MicrophoneInfo) builder.build());
            builtInMicAdded = true;
            break;
          }
        default:
      }
    }

    // Headset devices are listed only when an SCO input was also reported. Example: a connected
    // headset with no SCO input yields no bluetooth entry; with one, every connected headset
    // device is added.
    if (hs != null && newBluetoothDeviceFound) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
              "getListOfAvailableMicrophoneDevices", 301, "MicrophoneController.java"))
          .log("  Bluetooth devices:");

      for (BluetoothDevice device : hs.getConnectedDevices()) {
        MessageBuilder builder = MicrophoneInfo.DEFAULT_INSTANCE.createBuilder();
        // getName() can return null, so the address stands in for a missing name.
        String name = device.getName();
        if (name == null) {
          name = device.getAddress();
        }
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        MicrophoneInfo message = (MicrophoneInfo) builder.instance;
        name.getClass();
        message.presenceBits |= 1;
        message.name = name;
        String address = device.getAddress();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        message = (MicrophoneInfo) builder.instance;
        address.getClass();
        message.presenceBits |= 2;
        message.address = address;
        message.presenceBits |= 4;
        // The type is always SCO for these entries, which puts them in the bluetooth tier of
        // getPriorityMicrophoneInformation.
        message.type = AudioDeviceInfo.TYPE_BLUETOOTH_SCO;
        result.add((MicrophoneInfo) builder.build());
        ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneController",
                "getListOfAvailableMicrophoneDevices", 311, "MicrophoneController.java"))
            .log(device.getName(),
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
      }
    }
    return result;
  }
}
