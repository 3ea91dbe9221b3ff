/*
 * A message with a count, a kind, flags and a list of recordings, keeping one DEFAULT_INSTANCE
 * from class load. Its Builder, returned by case 4 of a, offers only Q to change the list.
 */
package unnamed;

public final class RecordingInfo extends iga implements iha {
  public static final RecordingInfo DEFAULT_INSTANCE;

  public int bitField0_;
  public int count_;
  public int kind_;
  public int flags_;
  public igl recordings_;

  static {
    RecordingInfo defaultInstance = new RecordingInfo();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecordingInfo.class, defaultInstance);
  }

  private RecordingInfo() {
    recordings_ = ihi.a;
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
        return new RecordingInfo();
      case 4:
        return new Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecordingInfo.class);
      default:
        return null;
    }
  }

  /** The builder, with the appender DetectionResultNotifier calls (Q: addAll of the recordings). */
  public static final class Builder extends ifv<RecordingInfo> {

    Builder(RecordingInfo defaultInstance) {
      super(defaultInstance);
    }

    public Builder Q(Iterable values) {
      p();
      RecordingInfo message = (RecordingInfo) b;
      // The same check as RecognizedResult.ensureWordsMutable, written inline: recordings_ is
      // replaced by iga.B's result only when c() reports false, and the values are then added to
      // whichever list is in place.
      if (!message.recordings_.c()) {
        message.recordings_ = iga.B(message.recordings_);
      }
      ProtoLists.addAll(values, message.recordings_);
      return this;
    }
  }
}
