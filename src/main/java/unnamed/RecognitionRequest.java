package unnamed;

/**
 * One recognition request a RecognizerFactory builds the intent and the listener for: the
 * language asked for, the request's id, and where the listener reports results
 * (SodaRecognitionListener keeps the same three).
 */
public final class RecognitionRequest {
  public final String localeTag;
  public final int requestId;
  public final SessionConfig2 resultSink;

  public RecognitionRequest(String localeTag, int requestId, SessionConfig2 resultSink) {
    this.localeTag = localeTag;
    this.requestId = requestId;
    this.resultSink = resultSink;
  }
}
