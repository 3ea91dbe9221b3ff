package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

/** Plays the demo's sounds; DemoActivity stops the one it holds the playback id of. */
public final class DemoSoundPlayer {
  private final SoundPool soundPool =
      new SoundPool.Builder()
          .setAudioAttributes(
              new AudioAttributes.Builder()
                  .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                  .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                  .build())
          .build();

  /** Stops the sound playing under the id. */
  public void stop(int streamId) {
    soundPool.stop(streamId);
  }
}
