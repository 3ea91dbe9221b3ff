package unnamed;

public final class RecordingInfo extends iga implements iha {
  public static final RecordingInfo DEFAULT_INSTANCE;

  static {
    RecordingInfo defaultInstance = new RecordingInfo();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecordingInfo.class, defaultInstance);
  }

  private RecordingInfo() {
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
        return new RecordingInfo();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecordingInfo.class);
      default:
        return null;
    }
  }
}
