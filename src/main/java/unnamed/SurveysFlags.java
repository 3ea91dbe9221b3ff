package unnamed;

/**
 * Holds the flag factory that the surveys flag classes use, built for the
 * "com.google.android.libraries.surveys" package with a config from FlagSource(1).
 */
public final class SurveysFlags {

  private static final FlagConfig flagConfig = new FlagConfigBuilder(new FlagSource(1)).build();
  public static final FlagFactory FLAGS =
      new FlagFactory("com.google.android.libraries.surveys", flagConfig);

  /**
   * Volatile, so a value written by one thread is visible to reads on others.
   */
  public static volatile String accountOverride = null;

  /**
   * The private constructor leaves only the static members usable.
   */
  private SurveysFlags() {}
}
