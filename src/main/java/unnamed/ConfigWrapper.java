/*
 * Immutable pair of a SoundEventDetector2 and an enabled flag, both set once.
 */
package unnamed;

public final class ConfigWrapper {
  public final boolean enabled;
  public final SoundEventDetector2 config;

  public ConfigWrapper(SoundEventDetector2 detector, boolean enabled) {
    this.enabled = enabled;
    this.config = detector;
  }
}
