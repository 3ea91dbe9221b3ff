package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the audio effects configuration that the audio input applies. Callers replace config under
 * their own lock; applyConfig does the same for a fixed configuration.
 */
@Singleton
public final class AudioEffectsController {
  /** No effects: noise suppression off. */
  public static final AudioEffectsConfig DEFAULT_CONFIG = AudioEffectsConfig.create();

  public volatile AudioEffectsConfig config = DEFAULT_CONFIG;

  @Inject
  public AudioEffectsController() {}

  public void applyConfig(AudioEffectsConfig config) {
    this.config = config;
  }
}
