package unnamed;

public final class LabelMap extends iga implements iha {
  public static final LabelMap DEFAULT_INSTANCE;

  static {
    LabelMap defaultInstance = new LabelMap();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(LabelMap.class, defaultInstance);
  }

  private LabelMap() {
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
        return new LabelMap();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(LabelMap.class);
      default:
        return null;
    }
  }
}
