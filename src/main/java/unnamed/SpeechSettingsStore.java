package unnamed;

/**
 * Where the recognizer choice is kept that BackgroundTask kind 9 switches to: the stored settings'
 * recognizer is a SpeechConfig number.
 */
public interface SpeechSettingsStore {
  /** The stored speech settings. */
  final class Settings {
    /** A SpeechConfig number; one that matches no SpeechConfig means SSBG_AGSA. */
    public int recognizer;
  }

  Settings getSettings();
}
