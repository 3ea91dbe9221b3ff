/*
 * Message class holding the recognizer settings as public fields. The static block creates the
 * default instance and registers it. Method a answers the runtime's numbered requests with the
 * same set of cases as the other message classes here, written as nested checks instead of a
 * switch.
 */
package unnamed;

public final class RecognizerOptions extends ggt implements gia {
  public static final RecognizerOptions DEFAULT_INSTANCE;
  private static volatile gig PARSER;

  static {
    RecognizerOptions recognizerOptions = new RecognizerOptions();
    DEFAULT_INSTANCE = recognizerOptions;
    ProtoMessage.registerDefaultInstance(RecognizerOptions.class, recognizerOptions);
  }

  public String languageCode;
  public int audioEncoding;
  public int maxAlternatives;
  public boolean profanityFilter;
  public boolean enableWordTimes;
  public boolean punctuationEnabled;
  public SilenceTimeouts timeouts;
  // The search-option form (AccessibilityMetrics.logSearchOption): has-bits, value and option.
  public int b;
  public int c;
  public int d;

  /**
   * Only languageCode (empty), audioEncoding (1) and punctuationEnabled (true) are set explicitly;
   * all other fields keep Java defaults.
   */
  private RecognizerOptions() {

    languageCode = "";
    audioEncoding = 1;
    punctuationEnabled = true;
  }

  // Dispatches the generated message operations by method index.
  @Override
  public final Object a(int i, Object v) {
    // With method equal to i minus one, i of 1 returns 1, 3 builds the field info, 4 a new
    // instance, 5 a ggo over the default instance, 6 the default instance and 7 the parser; 2 and
    // any other value throw.
    int method = i - 1;
    if (method != 0) {
      if (method != 2) {
        if (method != 3) {
          if (method != 4) {
            if (method != 5) {
              if (method != 6) {
                throw null;
              }
              // Double-checked lazy creation: the volatile read skips locking once the parser
              // exists, and the second read under the lock stops a duplicate being created.
              gig parser = PARSER;
              if (parser == null) {
                synchronized (RecognizerOptions.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new ggp(DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            }
            return DEFAULT_INSTANCE;
          }
          return new ggo(DEFAULT_INSTANCE);
        }
        return new RecognizerOptions();
      }
      // The field table holds the two enum verifiers among its entries.
      Object[] objects = {"", "", ScribeEnumVerifiers.searchOptionValueVerifier, "", ScribeEnumVerifiers.searchOptionVerifier};
      RecognizerOptions defaultInstance = DEFAULT_INSTANCE;
      return new gik(defaultInstance, "", objects);
    }
    return (byte) 1;
  }
}
