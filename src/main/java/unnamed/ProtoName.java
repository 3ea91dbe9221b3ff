/*
 * A message with a bit field, a long id and a text string whose numbered requests are answered in
 * a(int, Object); the static block creates the single default instance and passes it, with the
 * class, to iga.J.
 */
package unnamed;

public final class ProtoName extends iga implements iha {
  public static final ProtoName DEFAULT_INSTANCE;

  public int bitField0;
  public long id;
  public String text;

  static {
    ProtoName defaultInstance = new ProtoName();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ProtoName.class, defaultInstance);
  }

  private ProtoName() {
    text = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Numbers start at 1, and others give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoName();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ProtoName.class);
      default:
        return null;
    }
  }
}
