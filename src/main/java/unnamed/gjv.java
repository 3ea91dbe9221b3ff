package unnamed;

public final class gjv extends ProtoBase implements ProtoMessageOrBuilder {
  public static final gjv DEFAULT_INSTANCE;

  static {
    gjv defaultInstance = new gjv();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(gjv.class, defaultInstance);
  }

  private gjv() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new gjv();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(gjv.class);
      default:
        return null;
    }
  }
}
