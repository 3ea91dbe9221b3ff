/*
 * A protobuf-lite style message with one int field, theme, and its bitField0 presence bits; the
 * static block makes the single DEFAULT instance and registers it, and dynamicMethod answers the
 * runtime's numbered requests.
 */
package unnamed;

public final class ColorSettings extends GeneratedMessage implements ProtoMessageOrBuilder {
  public static final ColorSettings DEFAULT;

  public int bitField0;
  public int theme;

  static {
    ColorSettings defaultInstance = new ColorSettings();
    DEFAULT = defaultInstance;
    registerDefaultInstance(ColorSettings.class, defaultInstance);
  }

  private ColorSettings() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests are numbered from 1, so method 4 lands in case 3 and returns a new empty message,
    // and method 6 returns DEFAULT.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
          // Method 2 stores the memoized is-initialized flag; this message keeps none.
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT, "", objects);
      case 3:
        return new ColorSettings();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        return new ProtoInstanceParser(DEFAULT);
      default:
        return null;
    }
  }
}
