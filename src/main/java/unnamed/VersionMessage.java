/*
 * Registers a shared default VersionMessage with iga.J and answers iga's numbered requests in a.
 * It holds an int b and a private int c. The schema data given to ihj is two strings and
 * FieldTypes.TYPE_INFO.
 */
package unnamed;

public final class VersionMessage extends iga
    implements iha {
  public static final VersionMessage DEFAULT_INSTANCE;
  // Field names are resolved reflectively by the message schema.
  public int b;
  private int c;

  static {
    // Built through the public int constructor, which ignores its argument, as a(4, …) also does.
    VersionMessage defaultInstance = new VersionMessage(0);
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(VersionMessage.class, defaultInstance);
  }

  private VersionMessage() {}

  @Override
  protected final Object a(int method, Object fromExtension) {

    // a(1, …) returns 1; a(3, …) builds the ihj; a(4, …) through a(7, …) give a new instance, an
    // ifv, the default and iga.E's result; any other number, including a(2, …), returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        Object[] data =
            new Object[] {"", "", FieldTypes.TYPE_INFO};
        return new ihj(DEFAULT_INSTANCE, "", data);
      case 3:
        return new VersionMessage(0);
      case 4:
        return new ifv(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(VersionMessage.class);
      default:
        break;
    }
    return null;
  }

  public VersionMessage(int value) {}
}
