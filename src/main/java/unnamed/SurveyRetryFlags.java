package unnamed;

/** Supplies the {@link SurveyRetry} flag values. */
public final class SurveyRetryFlags implements FlagsSupplier {
  public static final SurveyRetryFlags instance = new SurveyRetryFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveyRetryImpl());

  @Override
  public final SurveyRetry get() {
    // The cast holds while provider stays an InstanceSupplier.
    return (SurveyRetry) ((InstanceSupplier) provider).instance;
  }
}
