/*
 * A message type with no fields of its own: one default instance is built and registered when the
 * class loads, and dynamicMethod answers the runtime's numbered requests from it.
 */
package unnamed;

public final class LaunchEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LaunchEvent DEFAULT_INSTANCE;

  static {
    LaunchEvent defaultInstance = new LaunchEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(LaunchEvent.class, defaultInstance);
  }

  private LaunchEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests are numbered from 1, so request 4 lands in case 3 and returns a new empty
    // LaunchEvent; numbers outside 1 to 7 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new LaunchEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(LaunchEvent.class);
      default:
        return null;
    }
  }
}
