package unnamed;

/**
 * An audio sink the recognizer pool hands to its DEVICE_DEFAULT session (the speech detector, or
 * a no-op): besides the audio it is told when a recognition session starts (start2) and ends
 * (stop2), and it says whether speech is going on (isRunning).
 */
public interface FormatterCallbacks extends AudioSink {
  void start2();

  void stop2();

  boolean isRunning();
}
