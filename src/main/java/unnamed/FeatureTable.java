package unnamed;

public final class FeatureTable extends iga implements iha {
  public static final FeatureTable DEFAULT_INSTANCE;

  static {
    FeatureTable defaultInstance = new FeatureTable();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(FeatureTable.class, defaultInstance);
  }

  private FeatureTable() {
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
        return new FeatureTable();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(FeatureTable.class);
      default:
        return null;
    }
  }
}
