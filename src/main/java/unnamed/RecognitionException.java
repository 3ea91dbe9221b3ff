package unnamed;

/** A speech recognizer failed to recognize; the engine's error handler files it under its own category. */
public class RecognitionException extends Exception {
  public RecognitionException(String message) {
    super(message);
  }

  public RecognitionException(String message, Throwable cause) {
    super(message, cause);
  }
}
