package unnamed;

/** Supplies the {@link SurveyDismissal} flag values. */
public final class SurveyDismissalFlags implements FlagsSupplier {
  public static final SurveyDismissalFlags instance = new SurveyDismissalFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new SurveyDismissalImpl());

  @Override
  public final SurveyDismissal get() {
    // The cast works because provider is always an InstanceSupplier.
    return (SurveyDismissal) ((InstanceSupplier) provider).instance;
  }
}
