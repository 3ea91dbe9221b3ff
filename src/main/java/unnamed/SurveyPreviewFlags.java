package unnamed;

/** Supplies the {@link SurveyPreview} flag values. */
public final class SurveyPreviewFlags implements FlagsSupplier {
  public static final SurveyPreviewFlags instance = new SurveyPreviewFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveyPreviewImpl());

  @Override
  public final SurveyPreview get() {
    // The cast works because provider is always an InstanceSupplier.
    return (SurveyPreview) ((InstanceSupplier) provider).instance;
  }
}
