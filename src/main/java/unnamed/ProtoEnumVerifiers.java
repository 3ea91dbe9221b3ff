package unnamed;

/** Enum verifiers of AudioInputInfo and SoundEventSettings. */
public final class ProtoEnumVerifiers {
  /** AudioInputInfo's input type: numbers 0 to 3 (see AudioInputTypes). */
  public static final NumberValidator AUDIO_INPUT_INFO_VERIFIER = AudioInputTypes.RANGE;
  public static final NumberValidator SOUND_EVENT_SETTINGS_VERIFIER = EnumRange.NON_NEGATIVE;

  private ProtoEnumVerifiers() {}
}
