/*
 * A message type with a bit field, a LabelList and a FeatureTable, plus a nested LabelList message
 * whose builder appends LabelEntry values. Each class makes its default instance at class load and
 * registers it through iga.J. Each a method answers request numbers 1 to 7 and gives null for any
 * other. Request 5 gives a plain ifv for the outer type but a LabelList.Builder for the nested
 * one.
 */
package unnamed;

public final class FeatureModelUpdate extends iga implements iha {
  public static final FeatureModelUpdate DEFAULT_INSTANCE;

  public int bitField0;
  public LabelList labelList;
  public FeatureTable featureTable;

  static {
    FeatureModelUpdate defaultInstance = new FeatureModelUpdate();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(FeatureModelUpdate.class, defaultInstance);
  }

  private FeatureModelUpdate() {
  }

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
        return new FeatureModelUpdate();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Request 7 reaches case 6 and gets whatever iga.E gives for this class; nothing is cached
        // in this class.
        return iga.E(FeatureModelUpdate.class);
      default:
        return null;
    }
  }

  /**
   * The list of label entries of a feature update, one per row of the feature table. Nested, as
   * the app's own unnamed.LabelList holds the name at the top level; CustomSoundsModelUpdateManager
   * imports this one.
   */
  public static final class LabelList extends iga implements iha {
    public static final LabelList DEFAULT_INSTANCE;

    public igl labels;

    static {
      LabelList defaultInstance = new LabelList();
      DEFAULT_INSTANCE = defaultInstance;
      iga.J(LabelList.class, defaultInstance);
    }

    private LabelList() {
      // labels starts as ihi.a. P replaces it through iga.B before adding whenever labels.c() is
      // false.
      labels = ihi.a;
    }

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = {"", "", "", LabelEntry.class};
          return new ihj(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new LabelList();
        case 4:
          return new Builder(DEFAULT_INSTANCE);
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          return iga.E(LabelList.class);
        default:
          return null;
      }
    }

    /** The builder, with the appender CustomSoundsModelUpdateManager calls (P: addLabels). */
    public static final class Builder extends ifv<LabelList> {

      Builder(LabelList defaultInstance) {
        super(defaultInstance);
      }

      public Builder P(LabelEntry entry) {
        // A null entry throws NullPointerException here, before p() or any change to the list
        // runs.
        entry.getClass();
        p();
        LabelList message = (LabelList) b;
        if (!message.labels.c()) {
          message.labels = iga.B(message.labels);
        }
        // The entry is added to the current list: the replacement when one was just made,
        // otherwise the existing list.
        message.labels.add(entry);
        return this;
      }
    }
  }
}
