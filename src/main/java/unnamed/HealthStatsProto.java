package unnamed;

public final class HealthStatsProto extends iga implements iha {
  public static final HealthStatsProto DEFAULT_INSTANCE;

  static {
    HealthStatsProto defaultInstance = new HealthStatsProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(HealthStatsProto.class, defaultInstance);
  }

  private HealthStatsProto() {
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
        return new HealthStatsProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(HealthStatsProto.class);
      default:
        return null;
    }
  }
}
