package unnamed;

/** Enum verifiers of AudioConfig.bufferCount_ and VersionMessage's enum field. */
public final class FieldTypes {
  public static final NumberValidator BUFFER_COUNT_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator TYPE_INFO = EnumRange.NON_NEGATIVE;

  private FieldTypes() {}
}
