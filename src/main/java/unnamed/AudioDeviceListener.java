/*
 * Receives the platform's audio-device added and removed callbacks and forwards each one to a
 * microphone information provider, which then notifies its own listeners. The provider is held
 * only weakly, so once it has been collected both callbacks still log but forward nothing.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.lang.ref.WeakReference;
import java.util.Objects;
import com.google.common.flogger.GoogleLogger;

public final class AudioDeviceListener extends AudioDeviceCallback {
  /**
   * Weak so that a registered callback does not keep the provider alive; get() may return null at
   * any time.
   */
  private final WeakReference<MicrophoneInformationProvider> providerRef;

  public AudioDeviceListener(MicrophoneInformationProvider provider) {
    this.providerRef = new WeakReference<>(provider);
  }

  private final void notifyProvider() {
    MicrophoneInformationProvider provider = providerRef.get();
    // A cleared reference means nobody is left to notify, so the call ends quietly.
    if (provider == null) {
      return;
    }
    provider.notifyListeners();
  }

  @Override
  public final void onAudioDevicesAdded(AudioDeviceInfo[] info) {
    ((GoogleLogger.Api) ((GoogleLogger.Api)
        MicrophoneInformationProvider.LOGGER.atInfo()).
        withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider$AudioInputSourceCallback",
        "onAudioDevicesAdded", 371, "MicrophoneInformationProvider.java")).
        log("onAudioDevicesAdded");
    notifyProvider();
  }

  /**
   * The removal log includes the provider's hash, which is 0 when the weak reference has been
   * cleared, because Objects.hashCode(null) returns 0.
   */
  @Override
  public final void onAudioDevicesRemoved(AudioDeviceInfo[] info) {
    ((GoogleLogger.Api) ((GoogleLogger.Api)
        MicrophoneInformationProvider.LOGGER.atInfo()).
        withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneInformationProvider$AudioInputSourceCallback",
        "onAudioDevicesRemoved", 377, "MicrophoneInformationProvider.java")).
        log("onAudioDevicesRemoved %d", Objects.hashCode(providerRef.get()));
    notifyProvider();
  }
}
