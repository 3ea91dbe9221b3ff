package unnamed;

/** Supplies the {@link SurveyPrompt} flag values. */
public final class SurveyPromptFlags implements FlagsSupplier {
  public static final SurveyPromptFlags instance = new SurveyPromptFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new SurveyPromptImpl());

  @Override
  public final SurveyPrompt get() {
    // The cast works because provider is always an InstanceSupplier.
    return (SurveyPrompt) ((InstanceSupplier) provider).instance;
  }
}
