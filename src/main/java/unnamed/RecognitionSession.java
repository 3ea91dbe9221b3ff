package unnamed;

/**
 * A recognition session the startup watchdog opens while it waits for the language packs: it is
 * started once and closed before the next one starts.
 */
public interface RecognitionSession {
  void start();

  void close();
}
