/*
 * Holds the settings of a recognition request as public fields: result mode, interim results,
 * punctuation, nested option messages, the audio format numbers and a chunks list, with the
 * endpointer settings in the nested EndpointerConfig. Both classes keep one DEFAULT_INSTANCE built
 * when the class loads and answer the numbered requests of a the same way, differing only in the
 * object case 4 returns.
 */
package unnamed;

public final class RecognitionConfig extends ify implements iha {
  public static final RecognitionConfig DEFAULT_INSTANCE;

  public int bitField0;
  public int resultMode;
  public boolean interimResults;
  public boolean punctuation;
  public BooleanOption featureOption;
  public WordTimingOptions wordTimingOptions;
  public BiasingOptions biasingOptions;
  public EndpointerConfig endpointerConfig;
  public AudioParams audioParams;
  public ModeConfig modeConfig;
  public BiasingConfig biasingConfig;
  public ResultOptions resultOptions;
  public ApiSelection apiSelection;

  // The fields another build's callers (SignboardController) write, with their presence bits.
  public int bitmask;
  public ProtoDuration sessionConfig;
  public ProtoList chunks;
  public int sampleRate;
  public int channelCount;
  public int encoding;
  public ProtoDuration vadConfig;
  public ProtoDuration noiseConfig;

  static {
    // Built once in the static initializer, so DEFAULT_INSTANCE is set before a can return it; the
    // private constructor leaves case 3 of a as the only other source of instances.
    RecognitionConfig defaultInstance = new RecognitionConfig();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecognitionConfig.class, defaultInstance);
  }

  private RecognitionConfig() {
    // chunks starts as the shared ihi.a value instead of null; every other field keeps Java's
    // default of 0, false or null.
    chunks = ihi.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    // The selector is 1-based: method 4 lands on case 3 and returns a new RecognitionConfig,
    // method 6 on case 5 and returns DEFAULT_INSTANCE, and 0 or anything above 7 falls to default
    // and returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RecognitionConfig();
      case 4:
        return new ifx<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecognitionConfig.class);
      default:
        return null;
    }
  }

  /**
   * The endpointer settings of a recognition config. Nested, as the app's own
   * unnamed.EndpointerConfig holds the name at the top level; SpeechRecognizer2 imports this one.
   */
  public static final class EndpointerConfig extends iga implements iha {
    public static final EndpointerConfig DEFAULT_INSTANCE;

    public int bitField0;
    public boolean enabled;
    public int mode;
    public int threshold;

    static {
      EndpointerConfig defaultInstance = new EndpointerConfig();
      DEFAULT_INSTANCE = defaultInstance;
      iga.J(EndpointerConfig.class, defaultInstance);
    }

    private EndpointerConfig() {
        // The fields keep their proto defaults; the default instance and the builders start from here.
    }

    @Override
    protected final Object a(int method, Object arg) {
      // Same layout as the outer a, but case 4 wraps DEFAULT_INSTANCE in an ifv instead of an ifx.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = {"", "", "", "", "", ""};
          return new ihj(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new EndpointerConfig();
        case 4:
          return new ifv<>(DEFAULT_INSTANCE);
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          return iga.E(EndpointerConfig.class);
        default:
          return null;
      }
    }
  }
}
