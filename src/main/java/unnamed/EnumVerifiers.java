/*
 * Three verifiers, all the same EnumRange, which accepts every non-negative number and rejects
 * negatives.
 */
package unnamed;

/** Enum verifiers of SilenceTimeouts and RetryPolicy. */
public final class EnumVerifiers {
  public static final NumberValidator MAX_DURATION_VERIFIER = EnumRange.NON_NEGATIVE;
  public static final NumberValidator firstRetryFieldVerifier = EnumRange.NON_NEGATIVE;
  public static final NumberValidator secondRetryFieldVerifier = EnumRange.NON_NEGATIVE;

  private EnumVerifiers() {}
}
