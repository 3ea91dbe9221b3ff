package unnamed;

/**
 * The recognizer a startup session is built for (StartupWatchdog.recognizer). Nothing in the tree
 * sets or reads one beyond handing it to the session config.
 */
public final class RecognizerKind {
  private RecognizerKind() {}
}
