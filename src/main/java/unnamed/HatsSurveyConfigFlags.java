package unnamed;

/** Supplies the {@link HatsSurveyConfig} flag values. */
public final class HatsSurveyConfigFlags implements FlagsSupplier {
  public static final HatsSurveyConfigFlags instance = new HatsSurveyConfigFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new HatsSurveyConfigImpl());

  @Override
  public final HatsSurveyConfig get() {
    // The cast works only because provider is always built as an InstanceSupplier.
    return (HatsSurveyConfig) ((InstanceSupplier) provider).instance;
  }
}
