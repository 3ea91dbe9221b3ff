/*
 * Defines a message whose result is one of two cases, tracked by resultCase and result. The class
 * registers its default instance with ProtoBase when it loads, and dynamicMethod serves that
 * instance, new instances, builders and the parser by request number.
 */
package unnamed;

public final class DownloadModelResponse extends ProtoBase implements ProtoMessageOrBuilder {
  public static final DownloadModelResponse DEFAULT_INSTANCE;

  /** The oneof result: case 1 a DownloadEndResult, case 2 the request was accepted; 0 none. */
  public int resultCase;
  /**
   * Holds the value for whichever case resultCase names. A new instance has resultCase 0 and
   * result null.
   */
  public Object result;

  static {
    DownloadModelResponse defaultInstance = new DownloadModelResponse();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(DownloadModelResponse.class, defaultInstance);
  }

  private DownloadModelResponse() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DownloadModelResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(DownloadModelResponse.class);
      default:
        return null;
    }
  }
}
