/*
 * A ProtoBase message type that declares no fields besides its default instance, which is
 * registered when the class loads.
 */
package unnamed;

public final class ViewEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ViewEvent DEFAULT_INSTANCE;

  static {
    ViewEvent defaultInstance = new ViewEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ViewEvent.class, defaultInstance);
  }

  private ViewEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Shifting by one maps request numbers one to seven onto cases 0 to 6: a new ViewEvent, a
    // builder around the default, the default itself or the parser for the class.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ViewEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ViewEvent.class);
      default:
        return null;
    }
  }
}
