package unnamed;

/**
 * What a recognizer session (SessionHandler) reports to the one who asked a SessionFactory for it:
 * its results, its errors and its end, each with the session's id.
 */
public interface SessionConfig2 {
  void onResult(int sessionId, RecognizedResult result, boolean isFinal);

  void onError(int sessionId, Throwable error);

  void onSessionClosed(int sessionId);

  /** A result sent as an event; the result it carries goes on as onResult. */
  default void onResultEvent(ResultEvent event) {
    if (event.result != null) {
      onResult(event.requestId, event.result, event.isFinal);
    }
  }

  /** The session's stream completed: the session has ended. */
  default void onSessionCompleted(int sessionId) {
    onSessionClosed(sessionId);
  }
}
