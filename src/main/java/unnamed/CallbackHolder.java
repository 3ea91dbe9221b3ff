package unnamed;

/** Holds the callback that a pending answer goes to; it is cleared once the answer is given. */
public final class CallbackHolder {
  public Object answerCallback;
}
