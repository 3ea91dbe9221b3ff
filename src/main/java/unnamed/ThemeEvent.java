/*
 * Declares no fields; its one default instance is made at class load and registered with
 * ProtoBase, and the private constructor keeps other classes from making more.
 */
package unnamed;

public final class ThemeEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ThemeEvent DEFAULT_INSTANCE;

  static {
    ThemeEvent defaultInstance = new ThemeEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ThemeEvent.class, defaultInstance);
  }

  private ThemeEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 5 lands on case 4 and returns a builder seeded with the default instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ThemeEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ThemeEvent.class);
      default:
        return null;
    }
  }
}
