/*
 * Defines a message type with int fields bitField0, size and kind, around one default instance
 * handed to ProtoBase.registerDefaultInstance at class load; dynamicMethod serves the base type's
 * numbered requests.
 */
package unnamed;

public final class SpeakerTag extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SpeakerTag DEFAULT_INSTANCE;

  public int bitField0;
  public int size;

  // The presence bits under the name another build's callers write them by.
  public int kind;

  static {
    SpeakerTag defaultInstance = new SpeakerTag();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SpeakerTag.class, defaultInstance);
  }

  private SpeakerTag() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 4 reaches case 3 and returns a new empty SpeakerTag, and method 5 a MessageBuilder
    // over the default instance; method 2 gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SpeakerTag();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SpeakerTag.class);
      default:
        return null;
    }
  }
}
