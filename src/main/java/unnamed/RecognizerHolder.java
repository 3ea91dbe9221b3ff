package unnamed;

/** Holds the recognizer settings that the next recognition session is made with. */
public final class RecognizerHolder {
  public AsrSettings asrSettings = AsrSettings.DEFAULT_INSTANCE;
}
