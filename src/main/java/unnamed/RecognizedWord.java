package unnamed;

public final class RecognizedWord extends iga implements iha {
  public static final RecognizedWord DEFAULT_INSTANCE;

  static {
    RecognizedWord defaultInstance = new RecognizedWord();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecognizedWord.class, defaultInstance);
  }

  private RecognizedWord() {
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
        return new RecognizedWord();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecognizedWord.class);
      default:
        return null;
    }
  }
}
