/*
 * A message type with six long values and a ProtoName. One shared default instance is built as the
 * class loads, and a() answers numbered requests.
 */
package unnamed;

public final class CounterStatsProto extends iga implements iha, igz {
  public static final CounterStatsProto DEFAULT_INSTANCE;

  public int bitField0;
  public long value1;
  public long value2;
  public long value3;
  public long value4;
  public long value5;
  public long value6;
  public ProtoName name;

  static {
    CounterStatsProto defaultInstance = new CounterStatsProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(CounterStatsProto.class, defaultInstance);
  }

  private CounterStatsProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // The number is shifted down by one, so 1 gives the byte 1, 4 a new empty instance, 6 the
    // shared default, and anything outside 1 to 7 gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CounterStatsProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(CounterStatsProto.class);
      default:
        return null;
    }
  }
}
