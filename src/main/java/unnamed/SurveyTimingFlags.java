package unnamed;

/** Supplies the {@link SurveyTiming} flag values. */
public final class SurveyTimingFlags implements FlagsSupplier {
  public static final SurveyTimingFlags instance = new SurveyTimingFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveyTimingImpl());

  @Override
  public final SurveyTiming get() {
    // The cast holds while provider stays an InstanceSupplier.
    return (SurveyTiming) ((InstanceSupplier) provider).instance;
  }
}
