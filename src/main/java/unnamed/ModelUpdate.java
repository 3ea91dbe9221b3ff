/*
 * A message type holding an update field paired with an int case, plus a second such pair, around
 * one default instance created at class load and given to iga.J.
 */
package unnamed;

public final class ModelUpdate extends iga implements iha {
  public static final ModelUpdate DEFAULT_INSTANCE;

  public int updateCase;
  public Object update;

  // The update oneof under the names another build's callers read it by.
  public int kindCase;
  public Object kind;

  static {
    ModelUpdate defaultInstance = new ModelUpdate();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ModelUpdate.class, defaultInstance);
  }

  /**
   * Nothing is set here, so on a new instance both case ints are 0 and both Object fields are
   * null.
   */
  private ModelUpdate() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ModelUpdate();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ModelUpdate.class);
      default:
        return null;
    }
  }
}
