package unnamed;

/**
 * The status a survey response was sent with, handed to a ResultListener. ResultCallback finishes
 * the survey on code 4 and otherwise selects the answer again.
 */
public final class ResponseStatus {
  public final int code;

  public ResponseStatus(int code) {
    this.code = code;
  }
}
