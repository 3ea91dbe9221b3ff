/*
 * Defines a message type with no fields, built around one default instance that is handed to
 * ProtoBase.registerDefaultInstance at class load; dynamicMethod serves the base type's numbered
 * requests.
 */
package unnamed;

public final class SpeakerEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SpeakerEvent DEFAULT_INSTANCE;

  static {
    SpeakerEvent defaultInstance = new SpeakerEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SpeakerEvent.class, defaultInstance);
  }

  private SpeakerEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Shifted by one: method 6 reaches case 5 and returns the shared default instance, while
    // method 2 and unknown numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SpeakerEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SpeakerEvent.class);
      default:
        return null;
    }
  }
}
