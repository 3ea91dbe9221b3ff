package unnamed;

/** Supplies the {@link SurveyBatch} flag values. */
public final class SurveyBatchFlags implements FlagsSupplier {
  public static final SurveyBatchFlags instance = new SurveyBatchFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new SurveyBatchImpl());

  @Override
  public final SurveyBatch get() {
    // The cast holds while provider stays an InstanceSupplier.
    return (SurveyBatch) ((InstanceSupplier) provider).instance;
  }
}
