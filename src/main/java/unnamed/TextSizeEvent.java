/*
 * Declares no fields of its own; one shared default instance, made and registered with ProtoBase
 * at class load, backs the answers of dynamicMethod.
 */
package unnamed;

public final class TextSizeEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final TextSizeEvent DEFAULT_INSTANCE;

  static {
    TextSizeEvent defaultInstance = new TextSizeEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(TextSizeEvent.class, defaultInstance);
  }

  private TextSizeEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 returns the byte 1 and method 2 null; method 7 lands on case 6 and gives the parser
    // for this class.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TextSizeEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(TextSizeEvent.class);
      default:
        return null;
    }
  }
}
