package unnamed;

/** Logs a copy from the transcript: the copied length and whether all of it was copied. */
public final class CopyLogAction implements ResultCallback2 {
  public final long textLength;
  public final boolean copiedAll;

  public CopyLogAction(long textLength, boolean copiedAll) {
    this.textLength = textLength;
    this.copiedAll = copiedAll;
  }

  @Override
  public final void onResult(Object logger) {
    ((ScribeLogger) logger).logLongFlag(textLength, copiedAll);
  }
}
