/*
 * Records width, height, flags and a nested Range2; a dispatches on the code minus one, so codes 1
 * and 3 to 7 each yield one result and every other code throws.
 */
package unnamed;

public final class DeviceRecord extends ggt implements gia {
  private DeviceRecord() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new DeviceRecord();
      case 4:
        {
          return new ggo(DEFAULT_INSTANCE);
        }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Copying the volatile PARSER into a local first means that, once the parser exists, the
        // fast path costs one volatile read.
        gig parser = PARSER;
        if (parser == null) {
          synchronized (DeviceRecord.class) {
            parser = PARSER;
            if (parser == null) {
              // ggp is built around the default instance, the same object that case 5 returns.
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

  public static final DeviceRecord DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceRecord();
    ggt.z(DeviceRecord.class, DEFAULT_INSTANCE);
  }

  public int width_;

  public int height_;

  public int flags_;

  public Range2 range_;

  private static volatile gig PARSER;
}
