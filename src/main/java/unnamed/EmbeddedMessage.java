package unnamed;

public final class EmbeddedMessage extends iga implements iha {
  public static final EmbeddedMessage DEFAULT_INSTANCE;

  static {
    EmbeddedMessage defaultInstance = new EmbeddedMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(EmbeddedMessage.class, defaultInstance);
  }

  private EmbeddedMessage() {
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
        return new EmbeddedMessage();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(EmbeddedMessage.class);
      default:
        return null;
    }
  }
}
