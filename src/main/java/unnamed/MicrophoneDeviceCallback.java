/*
 * Watches audio device changes and asks a MicrophoneInformationProvider to notify its listeners
 * whenever devices are added or removed; the device arrays themselves are never read. Each
 * callback logs first and then goes through notifyOwner.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.lang.ref.WeakReference;
import java.util.Objects;
import com.google.common.flogger.GoogleLogger;

public final class MicrophoneDeviceCallback extends AudioDeviceCallback {
   /**
    * Weak so that a registered callback does not keep the provider alive after nothing else refers
    * to it.
    */
   private final WeakReference provider;

   public MicrophoneDeviceCallback(MicrophoneInformationProvider provider) {
      super();
      this.provider = new WeakReference<>(provider);
   }

   @Override
   public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
      ((GoogleLogger.Api)((GoogleLogger.Api)MicrophoneInformationProvider.LOGGER.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider$AudioInputSourceCallback",
            "onAudioDevicesAdded", 308, "MicrophoneInformationProvider.java")).log("onAudioDevicesAdded");
      this.notifyOwner();
   }

   /**
    * The log line records Objects.hashCode of the provider, which is 0 once the provider has been
    * collected, and then notifies.
    */
   @Override
   public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
      ((GoogleLogger.Api)((GoogleLogger.Api)MicrophoneInformationProvider.LOGGER.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider$AudioInputSourceCallback",
            "onAudioDevicesRemoved", 314, "MicrophoneInformationProvider.java"))
            .log("onAudioDevicesRemoved %d", Objects.hashCode(this.provider.get()));
      this.notifyOwner();
   }

   private final void notifyOwner() {
      MicrophoneInformationProvider owner = (MicrophoneInformationProvider)this.provider.get();
      // A collected provider leaves nothing to notify, so the event is dropped.
      if (owner == null) {
         return;
      }
      owner.notifyListeners();
   }
}
