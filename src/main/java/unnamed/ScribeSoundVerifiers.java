package unnamed;

/** Enum verifiers of ScribeSoundProto.intValue2 and intValue3. */
public final class ScribeSoundVerifiers {
  public static final NumberValidator intValue2Verifier = EnumRange.NON_NEGATIVE;
  public static final NumberValidator intValue3Verifier = EnumRange.NON_NEGATIVE;

  private ScribeSoundVerifiers() {}
}
