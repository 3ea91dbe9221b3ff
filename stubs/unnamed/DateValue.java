package unnamed;

/**
 * Stands in for com.google.protobuf.Timestamp under another name (the type of the time fields of
 * TranscriptionSession, TranscriptionResult and RecognitionHypothesis); see ProtoTimestamp.
 */
public final class DateValue extends ProtoTimestamp {

  public static final DateValue DEFAULT_INSTANCE = new DateValue();

  static {
    registerDefaultInstance(DateValue.class, DEFAULT_INSTANCE);
  }

  private DateValue() {}
}
