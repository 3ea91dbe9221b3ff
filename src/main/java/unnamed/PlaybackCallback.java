package unnamed;

import android.media.AudioManager;


import java.util.List;

/**
 * Holds back the voice settings fragment's pending runnable while matching audio playback is
 * active, and reposts it with a delay once that playback stops.
 */
final class PlaybackCallback extends AudioManager.AudioPlaybackCallback {

  public static final int NONE = 0;
  private boolean wasPlaying = false;
  final VoiceSettingsFragment controller;

  public PlaybackCallback(VoiceSettingsFragment controller) {
    super();
    this.controller = controller;
  }

  @Override
  public final void onPlaybackConfigChanged(List configs) {
    // While any matching playback is active, the pending preview runnable is held back.
    if (configs.stream().anyMatch(new ModePredicate(0))) {
      wasPlaying = true;
      VoiceSettingsFragment controller = this.controller;
      if (controller.previewRunnable != null) {
        controller.mainHandler.removeCallbacks(controller.previewRunnable);
      }
    } else if (wasPlaying) {
      VoiceSettingsFragment controller = this.controller;
      Runnable runnable = controller.previewRunnable;
      if (runnable != null) {
        wasPlaying = false;
        controller.mainHandler.removeCallbacks(runnable);
        controller.mainHandler.postDelayed(controller.previewRunnable, 700L);
      }
    }
  }
}
