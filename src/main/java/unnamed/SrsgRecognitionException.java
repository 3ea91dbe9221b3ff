package unnamed;

/**
 * Exception to be fired when encountering SRSG gRPC error.
 */
public final class SrsgRecognitionException extends Exception {

  public final int errorType;

  public SrsgRecognitionException(int errorType) {
    // The message shows ErrorTypes.describe(errorType); the raw value stays in errorType.
    super("SRSG gRPC recognition error (errorType=" + ErrorTypes.describe(errorType) + ")");
    this.errorType = errorType;
  }
}
