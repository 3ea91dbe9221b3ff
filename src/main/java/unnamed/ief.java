package unnamed;

public final class ief extends iga implements iha {
  public static final ief a;

  static {
    ief defaultInstance = new ief();
    a = defaultInstance;
    iga.J(ief.class, defaultInstance);
  }

  private ief() {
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
        return new ihj(a, "", objects);
      case 3:
        return new ief();
      case 4:
        return new ifv<>(a);
      case 5:
        return a;
      case 6:
        return iga.E(ief.class);
      default:
        return null;
    }
  }
}
