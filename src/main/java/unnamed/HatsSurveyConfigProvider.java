package unnamed;

public final class HatsSurveyConfigProvider implements FlagSupplier {
  public static final HatsSurveyConfigProvider INSTANCE =
      new HatsSurveyConfigProvider();
  private final FlagSupplier delegate;

  public HatsSurveyConfigProvider() {
    delegate = new ConstantFlagSupplier(new HatsSurveyConfigImpl());
  }

  @Override
  public HatsSurveyConfig get() {
    return (HatsSurveyConfig) ((ConstantFlagSupplier) delegate).value;
  }
}
