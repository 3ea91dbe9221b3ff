package unnamed;

/**
 * Names of the request types queued to a transcription result formatter's worker, for log
 * messages (see TranscriptionRequest: 1 new settings, 2 reset, 5 finalize the current hypothesis;
 * the callers' own types set or read a result).
 */
public final class BaseFormatter {
  private BaseFormatter() {}

  public static String requestTypeToString(int requestType) {
    switch (requestType) {
      case 1:
        return "SET_OPTIONS";
      case 2:
        return "RESET";
      case 5:
        return "FINALIZE_CURRENT_HYPOTHESIS";
      default:
        return "REQUEST_TYPE_" + requestType;
    }
  }
}
