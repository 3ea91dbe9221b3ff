package unnamed;

public final class CustomModelProto extends iga implements iha {
  public static final CustomModelProto DEFAULT_INSTANCE;

  static {
    CustomModelProto defaultInstance = new CustomModelProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(CustomModelProto.class, defaultInstance);
  }

  private CustomModelProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CustomModelProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(CustomModelProto.class);
      default:
        return null;
    }
  }
}
