/*
 * Tracks whether the Bluetooth headset profile proxy is available and passes it to a
 * MicrophoneInformationProvider. On connect the proxy is stored in the provider's headsetProfile
 * field, on disconnect that field is cleared, and in both cases the provider's listeners are
 * notified after an info log line.
 */
package unnamed;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import java.lang.ref.WeakReference;
import com.google.common.flogger.GoogleLogger;

final class BluetoothHeadsetListener implements BluetoothProfile.ServiceListener {
   /**
    * Held weakly so a pending Bluetooth callback does not keep the provider alive; once the
    * provider is collected, the callbacks only log.
    */
   private final WeakReference provider;

   public BluetoothHeadsetListener(MicrophoneInformationProvider provider) {
      super();
      this.provider = new WeakReference<>(provider);
   }

   @Override
   public final void onServiceConnected(int profile, BluetoothProfile proxy) {
      ((GoogleLogger.Api)((GoogleLogger.Api)MicrophoneInformationProvider.LOGGER.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider$BluetoothHeadsetServiceListener",
            "onServiceConnected", 277, "MicrophoneInformationProvider.java")).log("BluetoothHeadset connected.");
      MicrophoneInformationProvider owner = (MicrophoneInformationProvider)this.provider.get();
      if (owner == null) {
         return;
      }
      // Assumes the listener was registered for the headset profile, whose proxy is a
      // BluetoothHeadset; any other proxy type would fail this cast.
      owner.headsetProfile = (BluetoothHeadset)proxy;
      owner.notifyListeners();
   }

   @Override
   public final void onServiceDisconnected(int profile) {
      ((GoogleLogger.Api)((GoogleLogger.Api)MicrophoneInformationProvider.LOGGER.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider$BluetoothHeadsetServiceListener",
            "onServiceDisconnected", 288, "MicrophoneInformationProvider.java")).log("BluetoothHeadset disconnected.");
      MicrophoneInformationProvider owner = (MicrophoneInformationProvider)this.provider.get();
      if (owner == null) {
         return;
      }
      // Cleared before notifying, so listeners already see the headset as gone.
      owner.headsetProfile = null;
      owner.notifyListeners();
   }
}
