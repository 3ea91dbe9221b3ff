package unnamed;

/**
 * One saved log of the clearcut logging system, as SendLogsWorker (TaskCallable kind 14) reads it
 * back from its file: the time it was logged and the logged message's bytes.
 */
public final class LogEntry extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LogEntry DEFAULT_INSTANCE;

  public ProtoTimestamp timestamp;
  public ByteString message;

  static {
    LogEntry defaultInstance = new LogEntry();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(LogEntry.class, defaultInstance);
  }

  private LogEntry() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[] {""});
      case 3:
        return new LogEntry();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(LogEntry.class);
      default:
        return null;
    }
  }
}
