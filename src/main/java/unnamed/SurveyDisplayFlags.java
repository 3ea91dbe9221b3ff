package unnamed;

/** Supplies the {@link SurveyDisplay} flag values. */
public final class SurveyDisplayFlags implements FlagsSupplier {
  public static final SurveyDisplayFlags instance = new SurveyDisplayFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveyDisplayImpl());

  @Override
  public final SurveyDisplay get() {
    // The cast works because provider is always an InstanceSupplier.
    return (SurveyDisplay) ((InstanceSupplier) provider).instance;
  }
}
