package unnamed;

/** Supplies the {@link SurveysVersionConfig} flag values. */
public final class SurveysVersionFlags implements FlagsSupplier {
  public static final SurveysVersionFlags instance = new SurveysVersionFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new SurveysVersionConfigImpl());

  @Override
  public final SurveysVersionConfig get() {
    // This cast throws if provider ever stops being an InstanceSupplier.
    return (SurveysVersionConfig) ((InstanceSupplier) provider).instance;
  }
}
