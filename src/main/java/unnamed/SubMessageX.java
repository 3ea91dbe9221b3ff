/*
 * Message type declaring no fields: the static block registers its single default instance, and
 * dynamicMethod answers ProtoBase's numbered requests through it.
 */
package unnamed;

public final class SubMessageX extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SubMessageX DEFAULT_INSTANCE;

  static {
    SubMessageX defaultInstance = new SubMessageX();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SubMessageX.class, defaultInstance);
  }

  private SubMessageX() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Selectors are one-based: method 6 reaches case 5 and returns the shared DEFAULT_INSTANCE,
    // and 0 or values past 7 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SubMessageX();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SubMessageX.class);
      default:
        return null;
    }
  }
}
