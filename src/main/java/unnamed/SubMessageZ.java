/*
 * Message type with no declared fields, whose static block registers one default instance that
 * dynamicMethod hands out for ProtoBase's numbered requests.
 */
package unnamed;

public final class SubMessageZ extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SubMessageZ DEFAULT_INSTANCE;

  static {
    SubMessageZ defaultInstance = new SubMessageZ();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SubMessageZ.class, defaultInstance);
  }

  private SubMessageZ() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Selectors are one-based: method 2 reaches case 1 and returns null, as do 0 and every value
    // above 7.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SubMessageZ();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SubMessageZ.class);
      default:
        return null;
    }
  }
}
