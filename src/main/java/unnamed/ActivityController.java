package unnamed;

/**
 * The part of the main screen a language change is handed to (SwitchingConsumer kind 16): it runs
 * posted events and switches between mode 10 (the transcription language is the device's) and
 * mode 11 (another language).
 */
public interface ActivityController {
  void post(Runnable event);

  void setMode(int mode);
}
