/*
 * A message with no fields of its own: a single DEFAULT_INSTANCE made when the class loads, and
 * the numbered requests of a laid out as in the other message classes here.
 */
package unnamed;

public final class RecordProto extends iga implements iha {
  public static final RecordProto DEFAULT_INSTANCE;

  static {
    RecordProto defaultInstance = new RecordProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecordProto.class, defaultInstance);
  }

  private RecordProto() {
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
        // Each call makes a new, still empty RecordProto.
        return new RecordProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecordProto.class);
      default:
        return null;
    }
  }
}
