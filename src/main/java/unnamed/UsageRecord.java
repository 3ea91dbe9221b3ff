package unnamed;

/**
 * A language pack toggle as it is logged in a SettingsMessage (TaskRunnable kind 6): the language
 * tag, whether its offline pack was turned on, and the region index it was toggled in, stored less
 * one. Flag bits 1, 2 and 4 mark name, enabled and version as set.
 */
public final class UsageRecord extends iga implements iha {
  public static final UsageRecord DEFAULT_INSTANCE;

  public int flags;
  public String name = "";
  public boolean enabled;
  public int version;

  static {
    UsageRecord defaultInstance = new UsageRecord();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(UsageRecord.class, defaultInstance);
  }

  private UsageRecord() {}

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new UsageRecord();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(UsageRecord.class);
      default:
        return null;
    }
  }
}
