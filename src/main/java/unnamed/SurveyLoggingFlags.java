package unnamed;

/** Supplies the {@link SurveyLogging} flag values. */
public final class SurveyLoggingFlags implements FlagsSupplier {
  public static final SurveyLoggingFlags instance = new SurveyLoggingFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new SurveyLoggingImpl());

  @Override
  public final SurveyLogging get() {
    // The cast works because provider is always an InstanceSupplier.
    return (SurveyLogging) ((InstanceSupplier) provider).instance;
  }
}
