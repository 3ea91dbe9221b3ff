/*
 * Bundles a token, a timeout value and a nested OptionGroup; one integer-dispatched method a
 * supplies its default, blank copies, descriptor, ggo wrapper and parser.
 */
package unnamed;

public final class ClientConfig extends ggt implements gia {
  private ClientConfig() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ClientConfig();
      case 4:
        {
          return new ggo(DEFAULT_INSTANCE);
        }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        gig parser = PARSER;
        if (parser == null) {
          synchronized (ClientConfig.class) {
            parser = PARSER;
            // Rechecked inside the lock because another thread may have set PARSER between the
            // unlocked read and entering the synchronized block.
            if (parser == null) {
              parser = new ggp(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw null;
  }

  public static final ClientConfig DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned before ggt.z is called, since z receives it as an argument.
    DEFAULT_INSTANCE = new ClientConfig();
    ggt.z(ClientConfig.class, DEFAULT_INSTANCE);
  }

  public gfv token_ = gfv.b;

  public int timeoutMillis_;

  public OptionGroup options_;

  private static volatile gig PARSER;
}
