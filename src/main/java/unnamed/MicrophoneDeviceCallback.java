package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.lang.ref.WeakReference;

/**
 * Holds the provider weakly, so this registered callback does not keep it alive. Every device add
 * or remove notifies the provider's listeners.
 */
public final class MicrophoneDeviceCallback extends AudioDeviceCallback {
   private final WeakReference provider;

   public MicrophoneDeviceCallback(MicrophoneInformationProvider provider) {
      super();
      this.provider = new WeakReference<>(provider);
   }

   @Override
   public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
      ((LogApi)((LogApi)MicrophoneInformationProvider.logger.atLevel())
            .withLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider$AudioInputSourceCallback",
            "onAudioDevicesAdded", 308, "MicrophoneInformationProvider.java")).log("onAudioDevicesAdded");
      this.notifyOwner();
   }

   @Override
   public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
      ((LogApi)((LogApi)MicrophoneInformationProvider.logger.atLevel())
            .withLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider$AudioInputSourceCallback",
            "onAudioDevicesRemoved", 314, "MicrophoneInformationProvider.java"))
            .logFormatted("onAudioDevicesRemoved %d", ((MicrophoneInformationProvider)this.provider.get()).hashCode());
      this.notifyOwner();
   }

   /**
    * Does nothing once the provider has been collected.
    */
   private final void notifyOwner() {
      MicrophoneInformationProvider owner = (MicrophoneInformationProvider)this.provider.get();
      if (owner == null) {
         return;
      }
      owner.notifyListeners();
   }
}
