/*
 * A message type holding a version number, a Response and a Link; its default instance is
 * registered with ProtoBase at class load, and dynamicMethod serves ProtoBase's numbered requests.
 */
package unnamed;

public final class SodaEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SodaEvent DEFAULT_INSTANCE;

  public int version;
  /**
   * Object fields start null on every instance, the default one included, until something sets
   * them.
   */
  public Response response;
  public Link cursor;

  static {
    SodaEvent defaultInstance = new SodaEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SodaEvent.class, defaultInstance);
  }

  private SodaEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SodaEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SodaEvent.class);
      default:
        return null;
    }
  }
}
