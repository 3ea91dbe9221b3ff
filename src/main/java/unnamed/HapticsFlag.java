package unnamed;

public interface HapticsFlag {
  boolean isEnabled();

  /** The always-on haptics feature; no flag serves it, so it is off. */
  default boolean alwaysOnFeature() {
    return false;
  }
}
