/*
 * Lists the input audio devices as MicrophoneInfo messages, picks one as the priority microphone
 * and tracks a Bluetooth headset profile proxy. listAvailableMicrophones reads the AudioManager's
 * input devices and adds one entry per device of types 3, 4, 11 and 22. It adds only the first
 * type 15 device, under the built-in name. When a type 7 device is present and the headset proxy
 * is held, it adds each connected headset device instead. The lifecycle methods register the audio
 * device callback on start and remove it on stop. They also close the headset proxy on pause and
 * request it again on resume. Registered listeners are told about microphone changes through
 * notifyListeners.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.common.flogger.GoogleLogger;
import unnamed.AudioDeviceChangeCallback;
import unnamed.HeadsetServiceListener;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MessageBuilder;
import unnamed.MicrophoneChangeListener;
import unnamed.MicrophoneInfo;

/** Helper to provide microphone information. */
public class MicrophoneInformationProvider implements DefaultLifecycleObserver {
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneInformationProvider");
  public final Context context;
  /**
   * Read from a string resource at construction. Type 15 entries and the fallback microphone use
   * it as their name.
   */
  public final String builtInMicName;
  /**
   * Non-null only while a headset proxy is held. listAvailableMicrophones lists headset devices
   * only in that case.
   */
  public BluetoothHeadset headset;
  private final BluetoothAdapter bluetoothAdapter;
  /**
   * Concurrent queue, so listeners can be added or removed while notifyListeners is iterating.
   */
  private final ConcurrentLinkedQueue listeners = new ConcurrentLinkedQueue();
  private AudioDeviceChangeCallback audioDeviceCallback;
  private HeadsetServiceListener profileListener;
  /**
   * Set when onPause closes the proxy, so that onResume knows to request it again.
   */
  private boolean reconnectHeadsetOnResume;

  public MicrophoneInformationProvider(Context context, BluetoothAdapter bluetoothAdapter) {
    this.context = context.getApplicationContext();
    this.bluetoothAdapter = bluetoothAdapter;
    builtInMicName = context.getString(2131951704);
  }

  /**
   * Scans the device list and keeps the last device seen in each of three groups. It prefers types
   * 3, 4, 11 and 22, then type 7, then type 15, and otherwise uses a built-in entry made here. For
   * example, a list of type 15 then type 7 yields the type 7 entry.
   */
  public final MicrophoneInfo getPriorityMicrophoneInformation() {
    List availableMicrophones = listAvailableMicrophones(context);
    MicrophoneInfo priorityMic = null;
    MicrophoneInfo headsetMic = null;
    MicrophoneInfo bluetoothMic = null;
    int i = 0;
    int j = availableMicrophones.size();
    while (i < j) {
      MicrophoneInfo mic = (MicrophoneInfo) availableMicrophones.get(i);
      switch (mic.type) {
        case 3:
        case 4:
        case 11:
        case 22:
          priorityMic = mic;
          break;
        case 7:
          headsetMic = mic;
          break;
        case 15:
          bluetoothMic = mic;
          break;

      }
      i++;
    }
    // Fallback entry with the built-in name, a second string resource as its address and type 15.
    // It is built on every call but returned only when no device matched.
    MessageBuilder inBuilder = MicrophoneInfo.DEFAULT_INSTANCE.createBuilder();
    String micName = builtInMicName;
    // Each field write first ensures the builder's instance is mutable. Bits 1, 2 and 4 of
    // bitField mark name, address and type as set.
    if (!inBuilder.instance.isMutable()) {
      inBuilder.copyOnWrite();
    }
    MicrophoneInfo filtered = (MicrophoneInfo) inBuilder.instance;
    // getClass throws NullPointerException on a null value, so a null string stops the build
    // before it is assigned.
    micName.getClass();
    filtered.bitField |= 1;
    filtered.name = micName;
    String micAddress = context.getString(2131951703);
    if (!inBuilder.instance.isMutable()) {
      inBuilder.copyOnWrite();
    }
    MicrophoneInfo filtered2 = (MicrophoneInfo) inBuilder.instance;
    micAddress.getClass();
    filtered2.bitField |= 2;
    filtered2.address = micAddress;
    if (!inBuilder.instance.isMutable()) {
      inBuilder.copyOnWrite();
    }
    MicrophoneInfo filtered3 = (MicrophoneInfo) inBuilder.instance;
    filtered3.bitField |= 4;
    filtered3.type = 15;
    MicrophoneInfo builtInMic = (MicrophoneInfo) inBuilder.build();
    // The fallback chain applies only when no device of types 3, 4, 11 or 22 was seen.
    if (priorityMic == null) {
      if (headsetMic != null) {
        priorityMic = headsetMic;
      } else {
        priorityMic = bluetoothMic != null ? bluetoothMic : builtInMic;
      }
    }
    GoogleLogger.Api priorityLog = (GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneInformationProvider",
            "getPriorityMicrophoneInformation", 196, "MicrophoneInformationProvider.java");

    priorityLog.logFormatted("The priority mic is %s", priorityMic.name);
    return priorityMic;
  }

  /**
   * Types 3 and 4 get a string resource as their name, or a second resource when any available
   * microphone has type 22. Every other type shows its own name. The device list is queried again
   * on each call.
   */
  public final String getMicrophoneDisplayName(MicrophoneInfo mic) {
    int intType = mic.type;
    String name;
    if (intType != 3 && intType != 4) {
      name = mic.name;
    } else {
      name = context.getString(2131953049);
      List availableMics = listAvailableMicrophones(context);
      int i = 0;
      int j = availableMics.size();
      while (i < j) {
        int intType2 = ((MicrophoneInfo) availableMics.get(i)).type;
        i++;
        if (intType2 == 22) {
          name = context.getString(2131953050);
          break;
        }
      }
    }
    return name;
  }

  public final ArrayList listAvailableMicrophones(Context context) {
    ArrayList result = new ArrayList();
    // Passing 1 to getDevices selects input devices.
    AudioDeviceInfo[] inputDevices = ((AudioManager) context.getSystemService(AudioManager.class)).getDevices(1);
    ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneInformationProvider",
            "getListOfAvailableMicrophoneDevices", 210, "MicrophoneInformationProvider.java"))
        .log("Listing found audio devices:");
    boolean foundHeadset = false;
    boolean foundBuiltInMic = false;
    for (AudioDeviceInfo device : inputDevices) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneInformationProvider",
              "getListOfAvailableMicrophoneDevices", 212, "MicrophoneInformationProvider.java"))
          .log(device.getProductName().toString(), device.getType());
      // Types 3, 4, 11 and 22 are listed under their product name and address.
      switch (device.getType()) {
        case 3:
        case 4:
        case 11:
        case 22:
          MessageBuilder inBuilder = MicrophoneInfo.DEFAULT_INSTANCE.createBuilder();
          String typeName = device.getProductName().toString();
          if (!inBuilder.instance.isMutable()) {
            inBuilder.copyOnWrite();
          }
          MicrophoneInfo inputMic = (MicrophoneInfo) inBuilder.instance;
          typeName.getClass();
          inputMic.bitField |= 1;
          inputMic.name = typeName;
          String macAddress = device.getAddress();
          if (!inBuilder.instance.isMutable()) {
            inBuilder.copyOnWrite();
          }
          MicrophoneInfo inputMic2 = (MicrophoneInfo) inBuilder.instance;
          macAddress.getClass();
          inputMic2.bitField |= 2;
          inputMic2.address = macAddress;
          int intTyper = device.getType();
          if (!inBuilder.instance.isMutable()) {
            inBuilder.copyOnWrite();
          }
          MicrophoneInfo mic = (MicrophoneInfo) inBuilder.instance;
          mic.bitField |= 4;
          mic.type = intTyper;
          result.add((MicrophoneInfo) inBuilder.build());
          break;
        // Type 7 devices are not listed directly; they only enable the headset listing below.
        case 7:
          foundHeadset = true;
          break;
        case 15:
          // Only the first type 15 device is listed, so several built-in inputs appear as one
          // entry.
          if (!foundBuiltInMic) {
            MessageBuilder inputBuilder = MicrophoneInfo.DEFAULT_INSTANCE.createBuilder();
            if (!inputBuilder.instance.isMutable())
              inputBuilder.copyOnWrite();
            MicrophoneInfo micItem = (MicrophoneInfo) inputBuilder.instance;
            String id = builtInMicName;
            id.getClass();
            micItem.bitField |= 1;
            micItem.name = id;
            macAddress = device.getAddress();
            if (!inputBuilder.instance.isMutable()) {
              inputBuilder.copyOnWrite();
            }
            MicrophoneInfo address = (MicrophoneInfo) inputBuilder.instance;
            macAddress.getClass();
            address.bitField |= 2;
            address.address = macAddress;
            intTyper = device.getType();
            if (!inputBuilder.instance.isMutable()) {
              inputBuilder.copyOnWrite();
            }
            MicrophoneInfo typer = (MicrophoneInfo) inputBuilder.instance;
            typer.bitField |= 4;
            typer.type = intTyper;

            result.add((MicrophoneInfo) inputBuilder.build());
            foundBuiltInMic = true;
          }
          break;
      }
    }
    // Both conditions are needed: the audio system must report a type 7 input and the headset
    // proxy must already be connected.
    if (headset != null && foundHeadset) {
      GoogleLogger.Api foundHeadsetLog = (GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneInformationProvider",
              "getListOfAvailableMicrophoneDevices", 251, "MicrophoneInformationProvider.java");
      String foundHeadsetLogMessage = "  Bluetooth devices:";
      foundHeadsetLog.log(foundHeadsetLogMessage);
      for (BluetoothDevice bluetoothDevice : headset.getConnectedDevices()) {
        MessageBuilder elementBuilder = MicrophoneInfo.DEFAULT_INSTANCE.createBuilder();
        String deviceName = bluetoothDevice.getName();
        // A device without a name is shown by its address.
        if (deviceName == null) {
          deviceName = bluetoothDevice.getAddress();
        }
        if (!elementBuilder.instance.isMutable()) {
          elementBuilder.copyOnWrite();
        }
        MicrophoneInfo mic = (MicrophoneInfo) elementBuilder.instance;
        deviceName.getClass();
        mic.bitField |= 1;
        mic.name = deviceName;
        String deviceAddress = bluetoothDevice.getAddress();

        if (!elementBuilder.instance.isMutable()) {
          elementBuilder.copyOnWrite();
        }
        MicrophoneInfo micAddress = (MicrophoneInfo) elementBuilder.instance;
        deviceAddress.getClass();
        micAddress.bitField |= 2;
        micAddress.address = deviceAddress;
        // Every headset device is stored as type 7, whatever type the audio system reported.
        int bluetoothDtype = 7;
        if (!elementBuilder.instance.isMutable()) {
          elementBuilder.copyOnWrite();
        }
        MicrophoneInfo mic2 = (MicrophoneInfo) elementBuilder.instance;
        mic2.bitField |= 4;
        mic2.type = bluetoothDtype;
        result.add((MicrophoneInfo) elementBuilder.build());
        GoogleLogger.Api bluetoothLog = (GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
            .withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneInformationProvider",
                "getListOfAvailableMicrophoneDevices", 261, "MicrophoneInformationProvider.java");

        bluetoothLog.log(deviceName, 7);
      }
    }
    return result;
  }

  /**
   * Returns early without an adapter or when a listener already exists, so the proxy is requested
   * at most once until onPause clears the listener. The proxy request is asynchronous and its
   * result reaches the HeadsetServiceListener.
   */
  public final void connectHeadsetProfile() {
    if (bluetoothAdapter == null) {
      return;
    }
    if (profileListener != null) {
      return;
    }
    // The listener is stored before the request, so a repeated call made while the request is
    // still outstanding returns early.
    profileListener = new HeadsetServiceListener(this);
    try {
      bluetoothAdapter.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET);
    } catch (SecurityException e) {
      GoogleLogger.Api permissionLog = (GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withCause(e))
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/MicrophoneInformationProvider",
              "getHeadsetProfileProxy", 87, "MicrophoneInformationProvider.java");
      String message = "Current user doesn't have permission to access bluetooth service.";
      permissionLog.log(message);
    }

  }

  public final void notifyListeners() {
    // Iterating a ConcurrentLinkedQueue never throws ConcurrentModificationException, so a
    // listener may add or remove listeners during the callback.
    for (MicrophoneChangeListener listener : (ConcurrentLinkedQueue<MicrophoneChangeListener>) listeners) {
      listener.onMicrophonesChanged();
    }

  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    // One callback instance is reused until onStop clears it. A null handler argument delivers its
    // calls on the main looper.
    if (audioDeviceCallback == null) {
      audioDeviceCallback = new AudioDeviceChangeCallback(this);
    }

    ((AudioManager) context.getSystemService(AudioManager.class))
        .registerAudioDeviceCallback(audioDeviceCallback, null);
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
    // Runs only while a proxy is held. It releases the proxy and clears both fields so that
    // connectHeadsetProfile passes its early returns on resume.
    if (bluetoothAdapter != null && headset != null) {
      // The proxy is closed and the headset field and profileListener are cleared, so that
      // onResume can request the proxy again.
      bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
      headset = null;
      profileListener = null;
      reconnectHeadsetOnResume = true;
    }

  }

  @Override
  public final void onResume(LifecycleOwner owner) {
    // The flag is cleared before reconnecting, so each pause leads to at most one new request.
    if (reconnectHeadsetOnResume) {
      reconnectHeadsetOnResume = false;
      connectHeadsetProfile();
    }
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    ((AudioManager) context.getSystemService(AudioManager.class))
        .unregisterAudioDeviceCallback(audioDeviceCallback);
    // Clearing the field makes the next onStart build and register a fresh callback.
    audioDeviceCallback = null;
  }

  public final void addListener(MicrophoneChangeListener listener) {
    // The contains check keeps a listener from being added twice and so notified twice. The check
    // is a linear scan.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public final void removeListener(MicrophoneChangeListener listener) {
    listeners.remove(listener);
  }

}
