package unnamed;

/** A saved transcript buffer could not be read back. */
public final class BufferRestoreException extends Exception {
  public BufferRestoreException(String message, Throwable cause) {
    super(message, cause);
  }
}
