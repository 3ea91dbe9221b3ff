/*
 * Responds to Bluetooth SCO audio state broadcasts while the engine is recording, moving the
 * microphone to match. State 1, connected, switches to the preferred-mic input only when its
 * device type is 7. State 0, disconnected, resets routing if it is active and switches back to the
 * preferred-mic input. A missing extra reads as -1 and, like any broadcast while not recording,
 * changes nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScoStateReceiver extends BroadcastReceiver {
  final ScribeAudioEngine engine;

  public ScoStateReceiver(ScribeAudioEngine scribeAudioEngine) {
    this.engine = scribeAudioEngine;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    int intExtra = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
    ScribeAudioEngine scribeAudioEngine = this.engine;
    if (scribeAudioEngine.isRecording()) {
      if (intExtra == 1) {
        LottieHelper inputSourceMatchingPreferredMic = scribeAudioEngine.micSelector.getInputSourceMatchingPreferredMic();
        if (inputSourceMatchingPreferredMic != null && inputSourceMatchingPreferredMic.getAudioDeviceType() == 7) {
          scribeAudioEngine.switchMicrophone(inputSourceMatchingPreferredMic);
        }
      } else if (intExtra == 0) {
        AudioRoutingManager audioRoutingManager = scribeAudioEngine.micSelector;
        if (audioRoutingManager.routingActive.get()) {
          audioRoutingManager.reset();
          scribeAudioEngine.switchMicrophone(audioRoutingManager.getInputSourceMatchingPreferredMic());
        }
      }
    }
  }
}
