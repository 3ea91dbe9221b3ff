/*
 * A message type with one field, entries, which starts as igw.a; the static block builds the
 * default instance and hands it to iga.J, and the method-number switch returns that instance, new
 * messages, builders or a parser.
 */
package unnamed;

public final class GroupMap extends iga implements iha {
  public static final GroupMap DEFAULT_INSTANCE;

  public igw entries;

  static {
    GroupMap defaultInstance = new GroupMap();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(GroupMap.class, defaultInstance);
  }

  private GroupMap() {
    entries = igw.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    // The number is shifted down by one: 1 returns the byte 1, 2 returns null, 4 a new GroupMap,
    // and anything outside 1 to 7 returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new GroupMap();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(GroupMap.class);
      default:
        return null;
    }
  }
}
