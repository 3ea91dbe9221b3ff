/*
 * A message type with no fields: one shared default instance is registered with ProtoBase at class
 * load, and dynamicMethod serves ProtoBase's numbered requests from it.
 */
package unnamed;

public final class ShareEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ShareEvent DEFAULT_INSTANCE;

  static {
    ShareEvent defaultInstance = new ShareEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ShareEvent.class, defaultInstance);
  }

  private ShareEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from 1, so method 1 lands on case 0; unknown numbers return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ShareEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ShareEvent.class);
      default:
        return null;
    }
  }
}
