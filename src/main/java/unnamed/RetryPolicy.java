/*
 * Message type for retry settings served through dynamicMethod, with a ProtoMessageBuilder for
 * building and a memoized initialization byte. Its message info is handed two verifiers from
 * EnumVerifiers among the field entries.
 */
package unnamed;

public final class RetryPolicy extends ProtoMessageBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final RetryPolicy defaultInstance = new RetryPolicy();
  public int maxRetries;
  public int baseDelayMs;
  public int jitterPercent;
  private byte memoizedIsInitialized = 2;
  /**
   * New instances, the default instance included, start these two fields at 2 rather than 0.
   */
  public int initialDelayMs = 2;
  public int maxDelayMs = 2;

  static {
    ProtoLiteBase.registerDefaultInstance(RetryPolicy.class, defaultInstance);
  }

  private RetryPolicy() {
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;

      case 2: {
        Object[] objects = {"", "", EnumVerifiers.firstRetryFieldVerifier, "", "", "",
            EnumVerifiers.secondRetryFieldVerifier};
        RetryPolicy instance = defaultInstance;
        return new ProtoMessageInfo(instance,
            "",
            objects);
      }

      case 3:
        return new RetryPolicy();

      case 4:
        return new ProtoMessageBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (RetryPolicy.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoInstanceParser(defaultInstance);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      // Reached for method 2 and any unmatched code: stores 0 for a null arg0 or 1 otherwise,
      // replacing the starting 2, and returns null.
      default:
        memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
