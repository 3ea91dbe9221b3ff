package unnamed;

public final class RecognizedResult extends iga implements iha {
  public static final RecognizedResult DEFAULT_INSTANCE;

  static {
    RecognizedResult defaultInstance = new RecognizedResult();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecognizedResult.class, defaultInstance);
  }

  private RecognizedResult() {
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
        return new RecognizedResult();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecognizedResult.class);
      default:
        return null;
    }
  }
}
