/*
 * Message type with a count, an enabled flag and a String label, served through dynamicMethod with
 * a ProtoLiteBuilder.
 */
package unnamed;

public final class StatusFlag extends ProtoLiteBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final StatusFlag defaultInstance = new StatusFlag();
  public int count;
  public boolean enabled;
  public String label = "";

  static {
    ProtoLiteBase.registerDefaultInstance(StatusFlag.class, defaultInstance);
  }

  private StatusFlag() {
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      // No memoized byte here: method 1 always answers 1.
      case 0:
        return (byte) 1;

      case 2: {
        Object[] objects = {"", "", ""};
        StatusFlag instance = defaultInstance;
        return new ProtoMessageInfo(instance, "", objects);
      }

      // Each call makes a separate instance with field defaults, unlike case 5, which hands back
      // the one shared default instance.
      case 3:
        return new StatusFlag();

      case 4:
        return new ProtoLiteBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (StatusFlag.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoInstanceParser(defaultInstance);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      // Any other code, including 2, throws NullPointerException.
      default:
        throw null;
    }
  }
}
