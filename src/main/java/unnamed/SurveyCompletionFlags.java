package unnamed;

/** Supplies the {@link SurveyCompletion} flag values. */
public final class SurveyCompletionFlags implements FlagsSupplier {
  public static final SurveyCompletionFlags instance = new SurveyCompletionFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new SurveyCompletionImpl());

  @Override
  public final SurveyCompletion get() {
    // The cast works because provider is always constructed as an InstanceSupplier.
    return (SurveyCompletion) ((InstanceSupplier) provider).instance;
  }
}
