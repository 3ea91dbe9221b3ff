package unnamed;

public final class RecognitionConfig extends ify implements iha {
  public static final RecognitionConfig DEFAULT_INSTANCE;

  static {
    RecognitionConfig defaultInstance = new RecognitionConfig();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecognitionConfig.class, defaultInstance);
  }

  private RecognitionConfig() {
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
        return new RecognitionConfig();
      case 4:
        return new ifx<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecognitionConfig.class);
      default:
        return null;
    }
  }
}
