package unnamed;

/** A result a recognizer session reports, with its session id and event type. */
public final class ResultEvent {
  public final int requestId;
  public final int eventType;
  public final RecognizedResult result;
  public final boolean isFinal;

  public ResultEvent(ResultEventBuilder builder) {
    this.requestId = builder.requestId;
    this.eventType = builder.eventType;
    this.result = builder.result;
    this.isFinal = builder.isFinal;
  }
}
