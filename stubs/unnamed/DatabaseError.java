// Stand-in for com.google.firebase.database.DatabaseError: why a listener was cancelled.
package unnamed;

/**
 * Unlike the library's class, this one keeps no details string and defines no error-code
 * constants.
 */
public final class DatabaseError {
  private final int code;
  private final String message;

  public DatabaseError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public DatabaseException toException() {
    return new DatabaseException("Firebase Database error: " + message);
  }

  @Override
  public String toString() {
    return "DatabaseError: " + message;
  }
}
