package unnamed;

/**
 * Receives the loudness levels the audio engine measures for each block: the instantaneous level
 * and the slowly tracked background level, one value per channel.
 */
public interface LoudnessListener extends FloatBlockProcessor {
  void onLoudnessChanged(float[] instantaneousLevels, float[] backgroundLevels);

  /** The background-level detector hands its two level arrays over as one block. */
  @Override
  default void process(float[] instantaneousLevels, float[] backgroundLevels) {
    onLoudnessChanged(instantaneousLevels, backgroundLevels);
  }
}
