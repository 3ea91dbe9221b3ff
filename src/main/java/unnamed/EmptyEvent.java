/*
 * A message type with no fields, whose single shared default instance is built and registered with
 * ProtoBase when the class loads.
 */
package unnamed;

public final class EmptyEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final EmptyEvent DEFAULT_INSTANCE;

  static {
    EmptyEvent defaultInstance = new EmptyEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(EmptyEvent.class, defaultInstance);
  }

  private EmptyEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method numbers start at 1: 1 gives the byte 1, 4 a fresh empty event, 6 the shared default,
    // and any number outside 1 to 7 null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new EmptyEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(EmptyEvent.class);
      default:
        return null;
    }
  }
}
