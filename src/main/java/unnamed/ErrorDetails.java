/*
 * A message type with an exception name, a message text and an int error type, holding one default
 * instance built and registered at class load.
 */
package unnamed;

public final class ErrorDetails extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ErrorDetails DEFAULT_INSTANCE;

  public int bitField0;
  public String exceptionName;
  public String message;
  public int errorType;

  static {
    ErrorDetails defaultInstance = new ErrorDetails();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ErrorDetails.class, defaultInstance);
  }

  /**
   * The string fields start empty, not null; the int fields keep their default of zero.
   */
  private ErrorDetails() {
    exceptionName = "";
    message = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting one makes method 1 the first case; method 0 and numbers above 7 fall to the
    // default and return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ErrorDetails();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ErrorDetails.class);
      default:
        return null;
    }
  }
}
