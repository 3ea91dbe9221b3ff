/*
 * A message type with no fields of its own. The static block creates its default instance and
 * passes it to ProtoBase.registerDefaultInstance. dynamicMethod picks by method number what to
 * return: that instance, a new message, a builder or a parser.
 */
package unnamed;

public final class HistoryEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final HistoryEvent DEFAULT_INSTANCE;

  static {
    HistoryEvent defaultInstance = new HistoryEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(HistoryEvent.class, defaultInstance);
  }

  private HistoryEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Numbers are shifted by one: 1 returns the byte 1, 2 null, 4 a new HistoryEvent, 6 the shared
    // default instance, any number outside 1 to 7 null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new HistoryEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(HistoryEvent.class);
      default:
        return null;
    }
  }
}
