package unnamed;

public final class FeatureModelUpdate extends iga implements iha {
  public static final FeatureModelUpdate DEFAULT_INSTANCE;

  static {
    FeatureModelUpdate defaultInstance = new FeatureModelUpdate();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(FeatureModelUpdate.class, defaultInstance);
  }

  private FeatureModelUpdate() {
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
        return new FeatureModelUpdate();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(FeatureModelUpdate.class);
      default:
        return null;
    }
  }
}
