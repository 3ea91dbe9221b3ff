/*
 * A message type with two int values, a ProtoName and a bit field; one shared default instance is
 * registered with iga when the class loads, and a answers the base class's numbered requests.
 */
package unnamed;

public final class IntStatsProto extends iga implements iha, igz {
  public static final IntStatsProto DEFAULT_INSTANCE;

  public int bitField0;
  public int value1;
  public int value2;
  public ProtoName name;

  static {
    IntStatsProto defaultInstance = new IntStatsProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(IntStatsProto.class, defaultInstance);
  }

  private IntStatsProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Requests number from 1: case 3 makes a fresh empty message, case 5 returns the shared
    // default instance, and unlisted numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new IntStatsProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(IntStatsProto.class);
      default:
        return null;
    }
  }
}
