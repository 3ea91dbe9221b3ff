/*
 * All four fields refer to the same object, EnumRange.NON_NEGATIVE, so a message needing a
 * different check needs its own validator here.
 */
package unnamed;

/** Enum verifiers of ProtoMessageLite, MeterSampleProto, ScribeSettingsProto and TranscriptionConfig. */
public final class ProtoFieldDescriptor {
  public static final NumberValidator INSTANCE = EnumRange.NON_NEGATIVE;
  public static final NumberValidator FIELD_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator settingsVerifier = EnumRange.NON_NEGATIVE;
  public static final NumberValidator kind = EnumRange.NON_NEGATIVE;

  private ProtoFieldDescriptor() {}
}
