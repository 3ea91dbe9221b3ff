/*
 * A message with a bit field and a language tag that answers ProtoBase's numbered requests in
 * dynamicMethod; the static block builds its single default instance and registers it for the
 * class first.
 */
package unnamed;

public final class PrefProto extends ProtoBase implements ProtoMessageOrBuilder {
  public static final PrefProto DEFAULT_INSTANCE;

  public int bitField;
  public String languageTag;

  static {
    PrefProto defaultInstance = new PrefProto();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(PrefProto.class, defaultInstance);
  }

  private PrefProto() {
    languageTag = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from 1, hence method - 1; any other number returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new PrefProto();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(PrefProto.class);
      default:
        return null;
    }
  }
}
