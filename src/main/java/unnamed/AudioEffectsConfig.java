package unnamed;

/** The audio effects to apply to the microphone input. */
public final class AudioEffectsConfig {
  public boolean noiseSuppressionEnabled;

  public static AudioEffectsConfig create() {
    return new AudioEffectsConfig();
  }
}
