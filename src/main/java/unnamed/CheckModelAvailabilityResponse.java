/*
 * A response message carrying three ProtoList fields that each start as ProtoLists.EMPTY; like the
 * request, it registers its default at class load and routes dynamicMethod by number to that
 * default, new instances, a MessageBuilder or its parser.
 */
package unnamed;

public final class CheckModelAvailabilityResponse extends ProtoBase implements ProtoMessageOrBuilder {
  public static final CheckModelAvailabilityResponse DEFAULT_INSTANCE;

  /** LanguageEntry messages: the languages installed, supported and being downloaded. */
  public ProtoList installedLanguages = ProtoLists.EMPTY;
  public ProtoList supportedLanguages = ProtoLists.EMPTY;
  public ProtoList pendingLanguages = ProtoLists.EMPTY;

  static {
    CheckModelAvailabilityResponse defaultInstance = new CheckModelAvailabilityResponse();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(CheckModelAvailabilityResponse.class, defaultInstance);
  }

  /**
   * The private constructor leaves the list fields at their initializers, so each new instance
   * from case 3 starts with all three lists set to ProtoLists.EMPTY.
   */
  private CheckModelAvailabilityResponse() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Any method outside 1 to 7, such as 0 or 8, reaches default and returns null rather than
    // throwing.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CheckModelAvailabilityResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(CheckModelAvailabilityResponse.class);
      default:
        return null;
    }
  }
}
