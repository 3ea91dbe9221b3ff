package unnamed;

/**
 * Receives the status a survey response was sent with (ResultCallback saves the response, then
 * finishes the survey dialog or selects the answer again).
 */
public interface ResultListener {
  void onResult(ResponseStatus responseStatus);
}
