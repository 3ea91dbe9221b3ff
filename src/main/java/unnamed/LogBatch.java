/*
 * A message holding a repeated entries list that starts as the shared ProtoLists.EMPTY; before
 * adding to it, callers run ensureEntriesMutable so that the shared empty list itself is never
 * changed.
 */
package unnamed;

public final class LogBatch extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LogBatch DEFAULT_INSTANCE;

  public ProtoList entries;

  static {
    LogBatch defaultInstance = new LogBatch();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(LogBatch.class, defaultInstance);
  }

  private LogBatch() {
    // Every new LogBatch, including the default instance, starts out with this same empty list
    // object.
    entries = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new LogBatch();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(LogBatch.class);
      default:
        return null;
    }
  }

  /**
   * A list that reports itself not modifiable is replaced with mutableCopy's result; a list that
   * is already modifiable is kept as is, so calling this again does not copy it again.
   */
  void ensureEntriesMutable() {
    if (!entries.isModifiable()) {
      entries = mutableCopy(entries);
    }
  }
}
