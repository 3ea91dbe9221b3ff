package unnamed;

/** Enum verifier of SearchEventLog. */
public final class SharedEnumVerifiers {
  public static final NumberValidator searchEventVerifier = EnumRange.NON_NEGATIVE;

  private SharedEnumVerifiers() {}
}
