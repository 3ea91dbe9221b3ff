/*
 * Keeps a sounds_ list and a timestamp_ around one default instance made at class load; the a
 * method serves the base type's numbered requests, and ensureSoundsIsMutable replaces the list
 * when its check fails.
 */
package unnamed;

public final class SoundSensingResult extends iga implements iha {
  public static final SoundSensingResult DEFAULT_INSTANCE;

  public igl sounds_;
  public long timestamp_;

  static {
    SoundSensingResult defaultInstance = new SoundSensingResult();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(SoundSensingResult.class, defaultInstance);
  }

  private SoundSensingResult() {
    sounds_ = ihi.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Numbers start at 1: method 1 hits case 0 and returns byte 1, and method 0 or 8 falls to
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", DetectedSound.class, ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SoundSensingResult();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(SoundSensingResult.class);
      default:
        return null;
    }
  }

  void ensureSoundsIsMutable() {
    if (!sounds_.c()) {
      sounds_ = iga.B(sounds_);
    }
  }
}
