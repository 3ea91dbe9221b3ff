/*
 * A request message with a ClientInfo and an int modelType next to a bit field;
 * ProtoBase.registerDefaultInstance receives its default instance when the class loads, and
 * dynamicMethod serves numbered requests for that default, fresh instances, a MessageBuilder and
 * the parser from ProtoBase.parserFor.
 */
package unnamed;

public final class CheckModelAvailabilityRequest extends ProtoBase implements ProtoMessageOrBuilder {
  public static final CheckModelAvailabilityRequest DEFAULT_INSTANCE;

  public int bitField;
  public ClientInfo clientInfo;
  public int modelType;

  static {
    CheckModelAvailabilityRequest defaultInstance = new CheckModelAvailabilityRequest();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration runs in the static block, so the default is in place before dynamicMethod can
    // hand it out.
    ProtoBase.registerDefaultInstance(CheckModelAvailabilityRequest.class, defaultInstance);
  }

  private CheckModelAvailabilityRequest() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 3 (case 2) builds a new ProtoInfo over the default and a five-entry array on every
    // call; method 7 (case 6) asks ProtoBase.parserFor for the parser.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CheckModelAvailabilityRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(CheckModelAvailabilityRequest.class);
      default:
        return null;
    }
  }
}
