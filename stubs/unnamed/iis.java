package unnamed;

/**
 * Stands in for the obfuscated message of one scored sound label in a SoundSensingResult's sounds
 * list: c the label id, d its score.
 */
public final class iis extends iga implements iha {
  public static final iis DEFAULT_INSTANCE;

  public String c = "";
  public float d;

  static {
    iis defaultInstance = new iis();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(iis.class, defaultInstance);
  }

  private iis() {}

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
        return new iis();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(iis.class);
      default:
        return null;
    }
  }
}
