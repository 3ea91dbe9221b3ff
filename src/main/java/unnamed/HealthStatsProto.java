/*
 * A message type with a bit field, a name and two list fields, intStats and entryStats. The static
 * block builds the default instance that method number 6 of the switch returns. The nested Builder
 * is the only code here that changes the lists, appending a whole iterable to either one.
 */
package unnamed;

public final class HealthStatsProto extends iga implements iha, igz {
  public static final HealthStatsProto DEFAULT_INSTANCE;

  public int bitField0;
  public ProtoName name;
  public igl intStats;
  public igl entryStats;

  static {
    HealthStatsProto defaultInstance = new HealthStatsProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(HealthStatsProto.class, defaultInstance);
  }

  /**
   * Both list fields start out holding the same object, ihi.a.
   */
  private HealthStatsProto() {
    intStats = ihi.a;
    entryStats = ihi.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    // As in GroupMap, the number is shifted by one, so 5 returns a new Builder over the default
    // instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new HealthStatsProto();
      case 4:
        return new Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(HealthStatsProto.class);
      default:
        return null;
    }
  }

  /** The builder, with the repeated-field appenders MeasurementStatConverter calls. */
  public static final class Builder extends ifv<HealthStatsProto> {

    Builder(HealthStatsProto defaultInstance) {
      super(defaultInstance);
    }

    public Builder addAllIntStats(Iterable values) {
      p();
      HealthStatsProto message = (HealthStatsProto) b;
      // When c() is false for the list, the field is replaced by iga.B of it before anything is
      // added, so the values land in that returned list.
      if (!message.intStats.c()) {
        message.intStats = iga.B(message.intStats);
      }
      ProtoLists.addAll(values, message.intStats);
      return this;
    }

    /**
     * The same steps as addAllIntStats, on entryStats; both return this, so appends can be
     * chained.
     */
    public Builder addAllEntryStats(Iterable values) {
      p();
      HealthStatsProto message = (HealthStatsProto) b;
      if (!message.entryStats.c()) {
        message.entryStats = iga.B(message.entryStats);
      }
      ProtoLists.addAll(values, message.entryStats);
      return this;
    }
  }
}
