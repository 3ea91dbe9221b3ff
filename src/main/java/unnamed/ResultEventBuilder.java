package unnamed;

/** Collects the parts of a ResultEvent: the session (request) id, the event type and the result. */
public final class ResultEventBuilder {
  public int requestId;
  public int eventType;
  public RecognizedResult result;
  public boolean isFinal;

  public final ResultEventBuilder setRequestId(int requestId) {
    this.requestId = requestId;
    return this;
  }

  public final ResultEventBuilder setResult(RecognizedResult result, boolean isFinal) {
    this.result = result;
    this.isFinal = isFinal;
    return this;
  }
}
