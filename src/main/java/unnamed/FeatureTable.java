/*
 * A message type with a bit field, three int fields and a float list, whose default instance is
 * made at class load and registered through iga.J. Its builder's Q appends a whole Iterable of
 * values to that list in one call.
 */
package unnamed;

public final class FeatureTable extends iga implements iha {
  public static final FeatureTable DEFAULT_INSTANCE;

  public int bitField0;
  public int columns;
  public int rows;
  public int layout;
  public ProtoFloatList values;

  static {
    FeatureTable defaultInstance = new FeatureTable();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(FeatureTable.class, defaultInstance);
  }

  private FeatureTable() {
    // values starts as ProtoFloatList.EMPTY, and Q checks isModifiable before it appends.
    values = ProtoFloatList.EMPTY;
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new FeatureTable();
      case 4:
        return new Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(FeatureTable.class);
      default:
        return null;
    }
  }

  /** The builder, with the appender CustomSoundsModelUpdateManager calls (Q: addAllValues). */
  public static final class Builder extends ifv<FeatureTable> {

    Builder(FeatureTable defaultInstance) {
      super(defaultInstance);
    }

    public Builder Q(Iterable values) {
      p();
      FeatureTable message = (FeatureTable) b;
      // An unmodifiable list is first replaced by iga.B's result. The swap is made whatever the
      // Iterable holds, even when it is empty.
      if (!message.values.isModifiable()) {
        message.values = iga.B(message.values);
      }
      ProtoLists.addAll(values, message.values);
      return this;
    }
  }
}
