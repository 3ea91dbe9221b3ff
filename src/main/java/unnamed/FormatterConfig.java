package unnamed;

/**
 * How recognition results are formatted for display. RangeConfig holds one (its default config);
 * the text-colour settings page writes colorIndex, the audio engine hands the config to the
 * recognizer pool and to each pending result formatter.
 */
public final class FormatterConfig extends ProtoBase implements ProtoMessageOrBuilder {
  public static final FormatterConfig defaultInstance;
  /** Presence bits of the optional fields; 0x20 marks colorIndex as set. */
  public int presenceBits;
  /** The stored text colour choice, one lower than the colour's index. */
  public int colorIndex;
  /** Which separator goes between the words of typed text; 0 or less means none. */
  public int separatorStyle;

  private FormatterConfig() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      default:
        // 1 and 2 (memoized is-initialized byte): the proto stand-in never asks; no field is required.
        return null;
      case 2:
        return new ProtoInfo(defaultInstance, "", new Object[] {"", "", ""});
      case 3:
        return new FormatterConfig();
      case 4:
        return new MessageBuilder<FormatterConfig>(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        return FormatterConfig.newParser(FormatterConfig.class);
    }
  }

  static {
    defaultInstance = new FormatterConfig();
    registerDefaultInstance(FormatterConfig.class, defaultInstance);
  }
}
