/*
 * Defines a message with a single int, endReason. The class registers its default instance with
 * ProtoBase when it loads, and dynamicMethod serves that instance, new instances, builders and the
 * parser.
 */
package unnamed;

public final class DownloadEndResult extends ProtoBase implements ProtoMessageOrBuilder {
  public static final DownloadEndResult DEFAULT_INSTANCE;

  public int endReason;

  static {
    DownloadEndResult defaultInstance = new DownloadEndResult();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(DownloadEndResult.class, defaultInstance);
  }

  private DownloadEndResult() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers 1 to 7 map to cases 0 to 6, so request 6 gets DEFAULT_INSTANCE; anything
    // else yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DownloadEndResult();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(DownloadEndResult.class);
      default:
        return null;
    }
  }
}
