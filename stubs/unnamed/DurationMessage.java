package unnamed;

/** Stands in for com.google.protobuf.Duration under another name; see ProtoDuration. */
public final class DurationMessage extends ProtoDuration {

  public static final DurationMessage DEFAULT_INSTANCE = new DurationMessage();

  static {
    registerDefaultInstance(DurationMessage.class, DEFAULT_INSTANCE);
  }

  private DurationMessage() {}
}
