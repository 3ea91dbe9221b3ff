/*
 * Its fields are a bit field, the language tag and the priority, left at zero or an empty string
 * by the empty constructor; one default instance is registered at class load.
 */
package unnamed;

/**
 * One language in the speech service's availability lists (CheckModelAvailabilityResponse): its
 * language tag and its priority.
 */
public final class LanguageEntry extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LanguageEntry DEFAULT_INSTANCE;

  public int bitField;
  public String language = "";
  public int priority;

  static {
    LanguageEntry defaultInstance = new LanguageEntry();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(LanguageEntry.class, defaultInstance);
  }

  private LanguageEntry() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Case 0 (method 1) returns byte 1 and case 1 (method 2) returns null, whatever arg holds.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new LanguageEntry();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(LanguageEntry.class);
      default:
        return null;
    }
  }
}
