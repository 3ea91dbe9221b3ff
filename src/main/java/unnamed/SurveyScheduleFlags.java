package unnamed;

/** Supplies the {@link SurveySchedule} flag values. */
public final class SurveyScheduleFlags implements FlagsSupplier {
  public static final SurveyScheduleFlags instance = new SurveyScheduleFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new SurveyScheduleImpl());

  @Override
  public final SurveySchedule get() {
    // The cast works because provider is always an InstanceSupplier.
    return (SurveySchedule) ((InstanceSupplier) provider).instance;
  }
}
