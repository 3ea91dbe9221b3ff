package unnamed;

public final class DetectionPayload extends iga implements iha {
  public static final DetectionPayload DEFAULT_INSTANCE;

  public int bitField0_;
  public SessionInfo session_;
  public RecordingInfo recording_;

  static {
    DetectionPayload defaultInstance = new DetectionPayload();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(DetectionPayload.class, defaultInstance);
  }

  private DetectionPayload() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DetectionPayload();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(DetectionPayload.class);
      default:
        return null;
    }
  }
}
