package unnamed;

public final class TextToSpeechFlagProvider implements FlagSupplier {
  public static final TextToSpeechFlagProvider INSTANCE =
      new TextToSpeechFlagProvider();
  private final FlagSupplier delegate;

  public TextToSpeechFlagProvider() {
    this.delegate = new ConstantFlagSupplier(new TextToSpeechFlagImpl());
  }

  @Override
  public TextToSpeechFlag get() {
    return (TextToSpeechFlag) ((ConstantFlagSupplier) delegate).value;
  }
}
