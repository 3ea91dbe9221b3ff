package unnamed;

/** Supplies the {@link SurveyFeedback} flag values. */
public final class SurveyFeedbackFlags implements FlagsSupplier {
  public static final SurveyFeedbackFlags instance = new SurveyFeedbackFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new SurveyFeedbackImpl());

  @Override
  public final SurveyFeedback get() {
    // The cast works because provider is always an InstanceSupplier.
    return (SurveyFeedback) ((InstanceSupplier) provider).instance;
  }
}
