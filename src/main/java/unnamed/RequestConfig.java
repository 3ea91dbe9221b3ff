/*
 * Message type with an interval and three int fields; loading the class makes one default
 * instance, registers it with ProtoBase, and dynamicMethod answers ProtoBase's numbered requests
 * from it.
 */
package unnamed;

public final class RequestConfig extends ProtoBase implements ProtoMessageOrBuilder {
  public static final RequestConfig DEFAULT_INSTANCE;

  public int bitField0_;
  public DurationMessage interval;
  public int mode;
  public int level;
  public int offset;

  static {
    RequestConfig defaultInstance = new RequestConfig();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(RequestConfig.class, defaultInstance);
  }

  private RequestConfig() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from 1: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder, 6
    // the shared default, 7 a parser; 2 and any other number give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RequestConfig();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(RequestConfig.class);
      default:
        return null;
    }
  }
}
