package unnamed;

/** Enum verifiers of the config messages' enum fields (AudioConfig, WindowConfig, DetectionConfig...). */
public final class FieldTags {
  /** WindowConfig.hopSize_: its callers store values 0 to 4 (a hop-size case minus one). */
  public static final NumberValidator HOP_SIZE_VERIFIER = new EnumRange(0, 4);
  public static final NumberValidator FRAME_SIZE_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator VERSION_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator CHANNELS_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator ENUM_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator verifier = EnumRange.NON_NEGATIVE;
  public static final NumberValidator RANGE_ENUM_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator THRESHOLD_ENUM_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator SOUND_EVENT_ENUM_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator VERIFIER = EnumRange.NON_NEGATIVE;

  private FieldTags() {}
}
