package unnamed;

/** Stands in for com.google.protobuf.Duration under another name; see ProtoDuration. */
public final class DurationProto extends ProtoDuration {

  public static final DurationProto DEFAULT_INSTANCE = new DurationProto();

  static {
    registerDefaultInstance(DurationProto.class, DEFAULT_INSTANCE);
  }

  private DurationProto() {}
}
