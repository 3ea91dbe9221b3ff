package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite under the name most messages use; the
 * runtime is ProtoMessage. The static helpers here are the names these messages call the
 * registration and parser methods by.
 */
public abstract class ProtoBase extends ProtoMessage {

  protected static void registerDefault(Class<?> messageClass, ProtoMessage defaultInstance) {
    registerDefaultInstance(messageClass, defaultInstance);
  }

  /** The parser of the message class (the messages return it for the parser request). */
  protected static ProtoParser parserFor(Class<?> messageClass) {
    return parserOfClass(messageClass);
  }

  /** Also the parser of the class: the messages return it for the parser request. */
  protected static ProtoParser defaultInstanceOf(Class<?> messageClass) {
    return parserOfClass(messageClass);
  }

  /** Also the parser of the class: the messages return it for the parser request. */
  protected static ProtoParser defaultInstanceFor(Class<?> messageClass) {
    return parserOfClass(messageClass);
  }

  protected static ProtoParser newParser(Class<?> messageClass) {
    return parserOfClass(messageClass);
  }

  protected static ProtoParser createParser(Class<?> messageClass) {
    return parserOfClass(messageClass);
  }

  /** Also the parser of the class: the messages return it for the parser request. */
  protected static ProtoParser getDefaultInstance(Class<?> messageClass) {
    return parserOfClass(messageClass);
  }
}
