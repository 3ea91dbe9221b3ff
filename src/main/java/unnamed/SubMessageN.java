/*
 * Message type with no declared fields: the static block builds and registers its single default
 * instance, and dynamicMethod answers ProtoBase's numbered requests from it.
 */
package unnamed;

public final class SubMessageN extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SubMessageN DEFAULT_INSTANCE;

  static {
    SubMessageN defaultInstance = new SubMessageN();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SubMessageN.class, defaultInstance);
  }

  private SubMessageN() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Selectors are one-based: method 1 reaches case 0, method 7 returns the parser, and any other
    // value, 0 included, returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SubMessageN();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SubMessageN.class);
      default:
        return null;
    }
  }
}
