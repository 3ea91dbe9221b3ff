package unnamed;

public final class FeatureModelProto extends iga implements iha {
  public static final FeatureModelProto DEFAULT_INSTANCE;

  static {
    FeatureModelProto defaultInstance = new FeatureModelProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(FeatureModelProto.class, defaultInstance);
  }

  private FeatureModelProto() {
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
        return new FeatureModelProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(FeatureModelProto.class);
      default:
        return null;
    }
  }
}
