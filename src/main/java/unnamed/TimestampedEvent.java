package unnamed;

/**
 * A message carrying up to three optional timestamps (microseconds), each with its own presence
 * bit in fieldFlags (2, 4 and 8). AppUtils.shiftTimestamps moves the present ones back by the
 * audio latency.
 */
public final class TimestampedEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final TimestampedEvent DEFAULT_INSTANCE;

  public int fieldFlags;
  public long firstTimestamp;
  public long secondTimestamp;
  public long thirdTimestamp;

  static {
    TimestampedEvent defaultInstance = new TimestampedEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(TimestampedEvent.class, defaultInstance);
  }

  private TimestampedEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TimestampedEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(TimestampedEvent.class);
      default:
        return null;
    }
  }
}
