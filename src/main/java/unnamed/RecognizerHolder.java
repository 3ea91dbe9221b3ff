package unnamed;

/**
 * Holds the recognizer settings that the next recognition session is made with, or (for
 * OfflineSettingsManager) the language pack requester in use.
 */
public final class RecognizerHolder {
  public AsrSettings asrSettings = AsrSettings.DEFAULT_INSTANCE;
  public Object recognizer;
}
