/*
 * Message type without declared fields: a static block registers its only default instance, and
 * dynamicMethod serves ProtoBase's numbered requests with it.
 */
package unnamed;

public final class SubMessageP extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SubMessageP DEFAULT_INSTANCE;

  static {
    SubMessageP defaultInstance = new SubMessageP();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SubMessageP.class, defaultInstance);
  }

  private SubMessageP() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Selectors start at 1: method 4 reaches case 3 and gets a new empty instance, and values
    // outside 1 to 7 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SubMessageP();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SubMessageP.class);
      default:
        return null;
    }
  }
}
