/*
 * Holds a checksum, a nested Range2 and an offset and limit pair. Every request for the record's
 * machinery goes through the one integer-coded method a, which returns a flag byte, a gik
 * descriptor, a fresh instance, a ggo wrapper, the shared default or a parser.
 */
package unnamed;

public final class AccountRecord extends ggt implements gia {
  private AccountRecord() {
  }

  @Override
  public final Object a(int method, Object arg) {
    // The switch subtracts one before matching, so the codes start at 1: a(7, x) lands on case 6
    // and returns the parser, while a(2, x) matches no case.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new AccountRecord();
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
          synchronized (AccountRecord.class) {
            parser = PARSER;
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

  public static final AccountRecord DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AccountRecord();
    ggt.z(AccountRecord.class, DEFAULT_INSTANCE);
  }

  public gfv checksum_ = gfv.b;

  public Range2 range_;

  public int offset_;

  public int limit_;

  private static volatile gig PARSER;
}
