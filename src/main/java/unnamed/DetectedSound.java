package unnamed;

/**
 * One sound of a SoundSensingResult: the label it was detected under ("[MODEL] " plus the model's
 * name for built-in sounds, "[USER] " plus the name for custom ones).
 */
public final class DetectedSound extends iga implements iha {
  public static final DetectedSound DEFAULT_INSTANCE;

  public int bitField0_;
  public String label_;

  static {
    DetectedSound defaultInstance = new DetectedSound();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(DetectedSound.class, defaultInstance);
  }

  private DetectedSound() {
    label_ = "";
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
        return new DetectedSound();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(DetectedSound.class);
      default:
        return null;
    }
  }
}
