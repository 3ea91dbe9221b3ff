package unnamed;

public final class SoundDetection extends iga implements iha {
  public static final SoundDetection DEFAULT_INSTANCE;

  public int bitField0_;
  public String soundEventId_;
  public String soundKey_;
  public int soundType_;
  public String soundName_;

  static {
    SoundDetection defaultInstance = new SoundDetection();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(SoundDetection.class, defaultInstance);
  }

  private SoundDetection() {
    soundEventId_ = "";
    soundKey_ = "";
    soundName_ = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SoundDetection();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(SoundDetection.class);
      default:
        return null;
    }
  }
}
