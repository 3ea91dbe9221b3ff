/*
 * A message with no fields of its own that answers numbered requests in a(int, Object); the static
 * field a holds its one default instance, created and passed to iga.J at class load.
 */
package unnamed;

public final class ProtoValue extends iga implements iha {
  public static final ProtoValue a;

  static {
    ProtoValue defaultInstance = new ProtoValue();
    a = defaultInstance;
    iga.J(ProtoValue.class, defaultInstance);
  }

  private ProtoValue() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        // Method 2 (set the memoized is-initialized byte): a message without required fields keeps none.
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ihj(a, "", objects);
      // Unlike case 5, this builds a new instance on each call.
      case 3:
        return new ProtoValue();
      case 4:
        return new ifv<>(a);
      case 5:
        return a;
      case 6:
        return iga.E(ProtoValue.class);
      default:
        return null;
    }
  }
}
