package unnamed;

/** Enum verifiers of RecognizerOptions and SessionInfo. */
public final class ScribeEnumVerifiers {
  public static final NumberValidator searchOptionVerifier = EnumRange.NON_NEGATIVE;
  public static final NumberValidator searchOptionValueVerifier = EnumRange.NON_NEGATIVE;
  /** SessionInfo's dual-screen state: 0 unspecified, 1 on, 2 off (AccessibilityMetrics.setDualScreenState). */
  public static final NumberValidator dualScreenStateVerifier = new EnumRange(0, 2);

  private ScribeEnumVerifiers() {}
}
