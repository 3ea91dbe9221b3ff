/*
 * Holds a bit field and a text, with one shared default instance made at class load; dynamicMethod
 * answers numbered requests from it.
 */
package unnamed;

public final class TextConfig extends ProtoBase implements ProtoMessageOrBuilder {
  public static final TextConfig DEFAULT_INSTANCE;

  public int bitField0;
  public String rawText;

  static {
    TextConfig defaultInstance = new TextConfig();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(TextConfig.class, defaultInstance);
  }

  private TextConfig() {
    rawText = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Codes start at 1: method 4 lands on case 3 and makes a new TextConfig, and codes outside 1
    // to 7 give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TextConfig();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(TextConfig.class);
      default:
        return null;
    }
  }
}
