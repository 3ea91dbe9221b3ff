/*
 * Message type of five int counters and three TimestampValue fields, with a bit field, one default
 * instance registered with ProtoBase at class load and a numbered dynamicMethod.
 */
package unnamed;

public final class SessionTiming extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SessionTiming DEFAULT_INSTANCE;

  public int bitField0;
  public TimestampValue startLatency;
  public int downtimeCount;
  public int asrRestartCount;
  public int asrEventCount;
  public int modelSwitchCount;
  public int transcriptionCount;
  public TimestampValue micFeedDuration;
  public TimestampValue decoderFeedDuration;

  static {
    SessionTiming defaultInstance = new SessionTiming();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SessionTiming.class, defaultInstance);
  }

  /**
   * Private and empty, so every counter starts at zero and each TimestampValue at null.
   */
  private SessionTiming() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Eleven strings go with the default instance into the ProtoInfo.
        Object[] objects = {"", "", "", "", "", "", "", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionTiming();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SessionTiming.class);
      default:
        return null;
    }
  }
}
