/*
 * Field-less message type: a static block registers its one default instance, and dynamicMethod
 * answers ProtoBase's numbered requests from that instance.
 */
package unnamed;

public final class SubMessageY extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SubMessageY DEFAULT_INSTANCE;

  static {
    SubMessageY defaultInstance = new SubMessageY();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SubMessageY.class, defaultInstance);
  }

  private SubMessageY() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting 1 shifts selectors: method 3 reaches case 2 and builds the ProtoInfo, and any
    // value outside 1 to 7 returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SubMessageY();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SubMessageY.class);
      default:
        return null;
    }
  }
}
