/*
 * Defines a message holding a SessionInfo and a RecordingInfo, and a nested SessionInfo message
 * that keeps a list of SessionEntry values. Each of the two classes builds its one default
 * instance in a static block and registers it with iga.J. Its method a then answers numbered
 * requests with that instance, a fresh instance, a builder or iga.E's result. Only SessionInfo
 * returns its own Builder, whose P appends an entry.
 */
package unnamed;

public final class DetectionPayload extends iga implements iha {
  public static final DetectionPayload DEFAULT_INSTANCE;

  public int bitField0_;
  public SessionInfo session_;
  public RecordingInfo recording_;

  static {
    DetectionPayload defaultInstance = new DetectionPayload();
    DEFAULT_INSTANCE = defaultInstance;
    // Registering at class load means the default instance exists before a can be asked for it.
    iga.J(DetectionPayload.class, defaultInstance);
  }

  private DetectionPayload() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Request numbers 1 to 7 map to cases 0 to 6, so request 4 reaches case 3 and gets a new
    // instance; any other number returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DetectionPayload();
      case 4:
        // The generic ifv is returned here, so a payload builder has no entry appender;
        // SessionInfo's case 4 returns its own Builder instead.
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(DetectionPayload.class);
      default:
        return null;
    }
  }

  /**
   * The detection session of a payload: its entries, one per sound label. Nested, as the usage
   * metrics' unnamed.SessionInfo holds the name at the top level; CustomSoundRecording and
   * DetectionResultNotifier import this one.
   */
  public static final class SessionInfo extends iga implements iha {
    public static final SessionInfo DEFAULT_INSTANCE;

    public igl entries;

    static {
      SessionInfo defaultInstance = new SessionInfo();
      DEFAULT_INSTANCE = defaultInstance;
      iga.J(SessionInfo.class, defaultInstance);
    }

    private SessionInfo() {
      entries = ihi.a;
    }

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = {"", "", "", SessionEntry.class};
          return new ihj(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new SessionInfo();
        case 4:
          return new Builder(DEFAULT_INSTANCE);
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          return iga.E(SessionInfo.class);
        default:
          return null;
      }
    }

    /** The builder, with the appender its callers call (P: addEntries). */
    public static final class Builder extends ifv<SessionInfo> {

      Builder(SessionInfo defaultInstance) {
        super(defaultInstance);
      }

      public Builder P(SessionEntry entry) {
        // A null entry throws NullPointerException here, before p() runs or the list changes.
        entry.getClass();
        p();
        SessionInfo message = (SessionInfo) b;
        // When entries.c() is false, the list is replaced by iga.B(entries) before the add.
        if (!message.entries.c()) {
          message.entries = iga.B(message.entries);
        }
        message.entries.add(entry);
        // Returning the builder lets calls chain: P(a).P(b) adds a, then b.
        return this;
      }
    }
  }
}
