package unnamed;

/** A request queued to a recognition session: end the running session, for endReason. */
public final class SessionRequestBuilder {
  public int endReason;
}
