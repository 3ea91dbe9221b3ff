/*
 * Registers one shared default ResultMessage with iga.J and answers iga's numbered requests in a.
 * A static PARSER made from ejd(2) comes with it. The list field g starts as igb.a. The schema
 * data given to ihj holds six strings, a validator and four message classes, DefaultMessage among
 * them.
 */
package unnamed;

public final class ResultMessage extends iga
    implements iha {
  /**
   * Created before DEFAULT_INSTANCE, so ejd(2) must not rely on the default instance while it is
   * constructed.
   */
  public static final igi PARSER = new ejd(2);
  public static final ResultMessage DEFAULT_INSTANCE;
  // Field names are resolved reflectively by the message schema.
  public Object d;
  public int f;
  private int h;
  public int c = 0;
  public String e = "";
  public igh g = igb.a;

  static {
    ResultMessage defaultInstance = new ResultMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ResultMessage.class, defaultInstance);
  }

  private ResultMessage() {}

  @Override
  protected final Object a(int method, Object fromExtension) {

    // a(1, …) always returns 1 here; a(3, …) builds the ihj from the data below; a(4, …) through
    // a(7, …) give a new instance, an ifv, the default and iga.E's result; others give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        Object[] data =
            new Object[] {
                "",
                "",
                "",
                "",
                "",
                "",
                FieldValidators.VALIDATOR_14,
                DefaultMessage.class,
                SessionProto.class,
                ClientProto.class,
                StateProto.class
            };
        return new ihj(DEFAULT_INSTANCE, "", data);
      case 3:
        return new ResultMessage();
      case 4:
        return new ifv(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ResultMessage.class);
      default:
        break;
    }
    return null;
  }
}
