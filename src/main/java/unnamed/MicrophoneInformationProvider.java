/*
 * Lists the device's audio input devices as AudioSettings messages, picks one as the priority
 * microphone, chooses its display label, and tells registered listeners when the list may have
 * changed. The lifecycle callbacks bracket the work: onStart registers a device callback with
 * AudioManager, onStop unregisters and drops it, and onDestroy closes the headset profile proxy
 * that getHeadsetProfileProxy requests. Bluetooth headset entries join the list only while
 * headsetProfile is set. In every AudioSettings built here, channelCount holds the device type,
 * label holds the address or a resource string, and frameCount collects bits 0x1, 0x2 and 0x4 as
 * name, label and type are set.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;

public final class MicrophoneInformationProvider implements DefaultLifecycleObserver {
   public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider");
   private final BluetoothAdapter bluetoothAdapter;
   public final Context appContext;
   /**
    * Holds the listeners called by notifyListeners. The queue's weakly consistent iterator does
    * not throw ConcurrentModificationException if listeners are added or removed during a
    * notification.
    */
   private final ConcurrentLinkedQueue listeners = new ConcurrentLinkedQueue();
   /**
    * Non-null from the first proxy request onward, which keeps getHeadsetProfileProxy from asking
    * twice. It is reset to null only when the request throws SecurityException.
    */
   private BluetoothHeadsetListener profileListener;
   /**
    * Read by getListOfAvailableMicrophoneDevices and passed to closeProfileProxy in onDestroy;
    * nothing in this class assigns it.
    */
   protected BluetoothHeadset headsetProfile;
   /**
    * Created lazily in onStart and cleared in onStop, so a fresh callback is registered on each
    * start that follows a stop.
    */
   private MicrophoneDeviceCallback deviceCallback;
   /**
    * Read once from resources at construction and used as the name of the built-in and fallback
    * entries.
    */
   public final String defaultName;

   public MicrophoneInformationProvider(Context applicationContext, BluetoothAdapter bluetoothAdapter) {
      // Only the application context is kept, so the provider holds no reference to an activity
      // that was passed in.
      this.appContext = applicationContext.getApplicationContext();
      this.bluetoothAdapter = bluetoothAdapter;
      this.defaultName = applicationContext.getString(2131951723);
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
   }

   @Override
   public final void onStart(LifecycleOwner lifecycleOwner) {
      if (this.deviceCallback == null) {
         this.deviceCallback = new MicrophoneDeviceCallback(this);
      }

      // With a null handler, AudioManager delivers the callback on the main thread's looper.
      this.appContext.getSystemService(AudioManager.class).registerAudioDeviceCallback(this.deviceCallback, null);
   }

   @Override
   public final void onResume(LifecycleOwner lifecycleOwner) {
   }

   @Override
   public final void onPause(LifecycleOwner lifecycleOwner) {
   }

   @Override
   public final void onStop(LifecycleOwner lifecycleOwner) {
      AudioManager audioManager = this.appContext.getSystemService(AudioManager.class);
      MicrophoneDeviceCallback microphoneDeviceCallback = this.deviceCallback;
      // Nulling the field after unregistering lets the next onStart create and register a new
      // callback.
      audioManager.unregisterAudioDeviceCallback(microphoneDeviceCallback);
      this.deviceCallback = null;
   }

   @Override
   public final void onDestroy(LifecycleOwner lifecycleOwner) {
      if (this.bluetoothAdapter != null) {
         // Profile 1 matches the profile passed to getProfileProxy.
         this.bluetoothAdapter.closeProfileProxy(1, this.headsetProfile);
      }
   }

   /**
    * Returns the microphone to use, chosen by group priority: an entry of type 3, 4, 11 or 22
    * first, then 7 or 26, then 15. If the list has none of these, it returns a fallback built from
    * defaultName, a resource label and type 15. Within a group the last matching entry wins,
    * because the loop overwrites on each match. For example, types [15, 26, 3, 11] give the
    * type-11 entry, and [15, 26] give the type-26 entry.
    */
   public final AudioSettings getPriorityMicrophoneInformation() {
      AudioSettings audioSettings = null;
      AudioSettings audioSettings2 = null;
      AudioSettings audioSettings3 = null;
      Context context = this.appContext;
      List availableMics = this.getListOfAvailableMicrophoneDevices(context);
      String label = context.getString(2131951722);
      int i = 0;

      for (int size = availableMics.size(); i < size; i++) {
         AudioSettings info = (AudioSettings) availableMics.get(i);
         switch (info.channelCount) {
            case 3:
            case 4:
            case 11:
            case 22:
               audioSettings = info;
               break;
            case 7:
            case 26:
               audioSettings3 = info;
               break;
            case 15:
               audioSettings2 = info;
               break;
         }
      }

      // The fallback is built even when a listed device is chosen. Each field write calls
      // copyOnWrite() and then re-reads builder.instance, and getClass() throws
      // NullPointerException on a null string before it is stored.
      MessageBuilder builder = AudioSettings.DEFAULT_INSTANCE.createBuilder();
      String defaultName = this.defaultName;
      builder.copyOnWrite();
      AudioSettings audsettings = (AudioSettings) builder.instance;
      defaultName.getClass();
      audsettings.frameCount |= 0x1;
      audsettings.name = defaultName;
      builder.copyOnWrite();
      audsettings = (AudioSettings) builder.instance;
      label.getClass();
      audsettings.frameCount |= 0x2;
      audsettings.label = label;
      builder.copyOnWrite();
      audsettings = (AudioSettings) builder.instance;
      audsettings.frameCount |= 0x4;
      audsettings.channelCount = 15;
      AudioSettings defaultMicrophone = (AudioSettings) builder.build();

      if (audioSettings == null) {
         if (audioSettings3 != null) {
            audioSettings = audioSettings3;
         } else if (audioSettings2 != null) {
            audioSettings = audioSettings2;
         } else {
            audioSettings = defaultMicrophone;
         }
      }

      ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider", "getPriorityMicrophoneInformation", 175, "MicrophoneInformationProvider.java"))
            .log("The priority mic is %s", audioSettings.name);
      return audioSettings;
   }

   /** getMicrophoneLabel, under the name the audio engine calls it by. */
   public final String getDeviceLabel(AudioSettings microphoneInformation) {
      return getMicrophoneLabel(microphoneInformation);
   }

   /**
    * Types other than 3 and 4 use the stored name. For type 3 or 4 the label is a resource string,
    * switched to a second resource string when any listed device has type 22. The device list is
    * queried again on every call.
    */
   public final String getMicrophoneLabel(AudioSettings microphoneInformation) {
      if (microphoneInformation.channelCount != 3 && microphoneInformation.channelCount != 4) {
         return microphoneInformation.name;
      } else {
         Context context = this.appContext;
         String microphone_label = context.getString(2131953573);
         List availableMics = this.getListOfAvailableMicrophoneDevices(context);
         int i = 0;

         for (int size = availableMics.size(); i < size; i++) {
            if (((AudioSettings) availableMics.get(i)).channelCount == 22) {
               microphone_label = context.getString(2131953574);
               break;
            }
         }

         return microphone_label;
      }
   }

   public final void getHeadsetProfileProxy() {
      // The proxy is requested once. profileListener is set before the call and cleared again
      // after a SecurityException, so later calls retry.
      if (this.bluetoothAdapter != null && this.profileListener == null) {
         this.profileListener = new BluetoothHeadsetListener(this);

         try {
            this.bluetoothAdapter.getProfileProxy(this.appContext, this.profileListener, 1);
         } catch (SecurityException securityException) {
            this.profileListener = null;
            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atWarning()).withCause(securityException))
                  .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider", "getHeadsetProfileProxy", 83, "MicrophoneInformationProvider.java"))
                  .log("Current user doesn't have permission to access bluetooth service.");
         }
      }
   }

   public final void notifyListeners() {
      BluetoothListener listener;

      // The update clause runs after the body, so each listener's onMicrophonesChanged is called
      // once, in insertion order. An empty queue calls nothing.
      for (Iterator it = this.listeners.iterator(); it.hasNext(); listener.onMicrophonesChanged()) {
         listener = (BluetoothListener) it.next();
      }
   }

   public final void addListener(BluetoothListener listener) {
      // A listener that is already present is not added again, so it is notified once per
      // notifyListeners call.
      if (!this.listeners.contains(listener)) {
         this.listeners.add(listener);
      }
   }

   public final void removeListener(BluetoothListener listener) {
      this.listeners.remove(listener);
   }

   /**
    * Asks for the headset proxy (once BLUETOOTH_CONNECT is granted) and tells the listeners to
    * read the microphone list again.
    */
   public final void refreshMicrophones() {
      // getProfileProxy hands its proxy to BluetoothHeadsetListener asynchronously, so listeners
      // are notified without waiting for it.
      getHeadsetProfileProxy();
      notifyListeners();
   }

   /**
    * Builds one entry per usable input device, then one per connected headset device. For example,
    * inputs of types [15, 15, 7, 3] with one connected headset named "Buds" give three entries:
    * the first type-15 device under defaultName, the type-3 device under its product name, and
    * "Buds" with type 7. The second type-15 device and the type-7 input itself are not listed.
    */
   public final ArrayList getListOfAvailableMicrophoneDevices(Context context) {
      ArrayList availableDevices = new ArrayList();
      AudioDeviceInfo[] audioDevices = context.getSystemService(AudioManager.class).getDevices(1);
      ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider", "getListOfAvailableMicrophoneDevices", 190, "MicrophoneInformationProvider.java"))
            .log("Listing found audio devices:");
      boolean hasBluetooth = false;
      boolean hasField = false;
      int i = 0;

      for (int length = audioDevices.length; i < length; i++) {
         AudioDeviceInfo device = audioDevices[i];
         ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
               .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider", "getListOfAvailableMicrophoneDevices", 192, "MicrophoneInformationProvider.java"))
               .log("  %s, Type: %d", device.getProductName(), device.getType());
         // Types 3, 4, 11, 22 and 26 break out to the generic entry built after the switch, and
         // type 15 has its own case. Every other type, 7 included, continues to the next device
         // without adding an entry.
         switch (device.getType()) {
            case 3:
            case 4:
            case 11:
            // Types 22 (USB headset) and 26 (BLE headset) break out like 3, 4 and 11 and are listed below.
            case 22:
            case 26:
               break;
            // Type 7 has no break: it records that a type-7 device exists and falls through to
            // continue, so its entries come only from the headset proxy below.
            case 7:
               hasBluetooth = true;
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 23:
            case 24:
            case 25:
            default:
               continue;
            case 15:
               // Only the first device of this type is listed, under the default name.
               if (!hasField) {
                  String productName = this.defaultName;
                  MessageBuilder builder = AudioSettings.DEFAULT_INSTANCE.createBuilder();
                  builder.copyOnWrite();
                  AudioSettings audsettings = (AudioSettings) builder.instance;
                  productName.getClass();
                  audsettings.frameCount |= 0x1;
                  audsettings.name = productName;
                  String address = device.getAddress();
                  builder.copyOnWrite();
                  audsettings = (AudioSettings) builder.instance;
                  address.getClass();
                  audsettings.frameCount |= 0x2;
                  audsettings.label = address;
                  int type = device.getType();
                  builder.copyOnWrite();
                  audsettings = (AudioSettings) builder.instance;
                  audsettings.frameCount |= 0x4;
                  audsettings.channelCount = type;
                  availableDevices.add((AudioSettings) builder.build());
                  hasField = true;
               }
               continue;
         }

         // The generic entry uses the product name as name, the device address as label and the
         // type as channelCount.
         MessageBuilder builder = AudioSettings.DEFAULT_INSTANCE.createBuilder();
         String productName = device.getProductName().toString();
         builder.copyOnWrite();
         AudioSettings audsettings = (AudioSettings) builder.instance;
         productName.getClass();
         audsettings.frameCount |= 0x1;
         audsettings.name = productName;
         String address = device.getAddress();
         builder.copyOnWrite();
         audsettings = (AudioSettings) builder.instance;
         address.getClass();
         audsettings.frameCount |= 0x2;
         audsettings.label = address;
         int type = device.getType();
         builder.copyOnWrite();
         audsettings = (AudioSettings) builder.instance;
         audsettings.frameCount |= 0x4;
         audsettings.channelCount = type;
         availableDevices.add((AudioSettings) builder.build());
      }

      BluetoothHeadset headset = this.headsetProfile;
      // Headset entries need both a proxy and a type-7 input seen in the loop; otherwise the list
      // ends with the devices above.
      if (headset != null && hasBluetooth) {
         ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
               .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider", "getListOfAvailableMicrophoneDevices", 231, "MicrophoneInformationProvider.java"))
               .log("  Bluetooth devices:");
         Iterator deviceIterator = headset.getConnectedDevices().iterator();

         while (deviceIterator.hasNext()) {
            BluetoothDevice device = (BluetoothDevice) deviceIterator.next();
            int btDeviceType = 7;
            MessageBuilder builder = AudioSettings.DEFAULT_INSTANCE.createBuilder();
            String name = device.getName();
            // A headset that reports no name is listed under its address instead.
            if (name == null) {
               name = device.getAddress();
            }
            builder.copyOnWrite();
            AudioSettings audsettings = (AudioSettings) builder.instance;
            name.getClass();
            audsettings.frameCount |= 0x1;
            audsettings.name = name;
            String address = device.getAddress();
            builder.copyOnWrite();
            audsettings = (AudioSettings) builder.instance;
            address.getClass();
            audsettings.frameCount |= 0x2;
            audsettings.label = address;
            builder.copyOnWrite();
            audsettings = (AudioSettings) builder.instance;
            audsettings.frameCount |= 0x4;
            audsettings.channelCount = btDeviceType;
            availableDevices.add((AudioSettings) builder.build());
            ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
                  .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider", "getListOfAvailableMicrophoneDevices", 241, "MicrophoneInformationProvider.java"))
                  .log("  %s, Type: %d", device.getName(), btDeviceType);
         }
      }

      return availableDevices;
   }
}
