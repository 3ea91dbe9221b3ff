/*
 * A message type with one string label; the static block builds and registers its shared default
 * instance, and a maps a request number to that default, a new instance, a builder, a parser or a
 * constant.
 */
package unnamed;

public final class BinaryModelUpdate extends iga implements iha {
  public static final BinaryModelUpdate DEFAULT_INSTANCE;

  public String label;

  static {
    BinaryModelUpdate defaultInstance = new BinaryModelUpdate();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(BinaryModelUpdate.class, defaultInstance);
  }

  private BinaryModelUpdate() {
    // The label starts as an empty string rather than null, so every instance, the default
    // included, reads as an empty label until it is set.
    label = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BinaryModelUpdate();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(BinaryModelUpdate.class);
      default:
        return null;
    }
  }
}
