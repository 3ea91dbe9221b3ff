/*
 * Field-less message type whose static block registers one shared default instance, which
 * dynamicMethod then uses to answer ProtoBase's numbered requests.
 */
package unnamed;

public final class SubMessageO extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SubMessageO DEFAULT_INSTANCE;

  static {
    SubMessageO defaultInstance = new SubMessageO();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SubMessageO.class, defaultInstance);
  }

  private SubMessageO() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting 1 makes selectors one-based: method 5 lands on case 4 and gets a builder, while
    // 0 or anything above 7 returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SubMessageO();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SubMessageO.class);
      default:
        return null;
    }
  }
}
