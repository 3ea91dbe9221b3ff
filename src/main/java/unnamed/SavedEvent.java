/*
 * Message type with no fields of its own; a default instance registered with ProtoBase at class
 * load serves dynamicMethod, which answers ProtoBase's numbered requests.
 */
package unnamed;

public final class SavedEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SavedEvent DEFAULT_INSTANCE;

  static {
    SavedEvent defaultInstance = new SavedEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SavedEvent.class, defaultInstance);
  }

  private SavedEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request 1 gives byte 1, 3 info over a two-entry array, 4 a new SavedEvent, 5 a builder, 6
    // the default, 7 the parser; others give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SavedEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SavedEvent.class);
      default:
        return null;
    }
  }
}
