package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite under the obfuscated name of one build,
 * whose messages implement the dispatch as a(int, Object); the runtime is ProtoMessage.
 */
public abstract class ggt extends ProtoMessage {

  /** The generated dispatch under its obfuscated name; see ProtoMessage.dynamicMethod. */
  protected abstract Object a(int method, Object arg);

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    return a(method, arg);
  }

  /** registerDefaultInstance. */
  protected static void z(Class<?> messageClass, ggt defaultInstance) {
    registerDefaultInstance(messageClass, defaultInstance);
  }

  /** checkInitialized. */
  public static void C(ggt message) throws ghh {
    if (message != null && !message.isInitialized()) {
      throw new ghh("Message was missing required fields.");
    }
  }

  /** parsePartialFrom(defaultInstance, bytes, offset, length, registry). */
  public static ggt r(ggt defaultInstance, byte[] bytes, int offset, int length, ggi registry)
      throws ghh {
    ggt message = defaultInstance.newMutableInstance();
    try {
      mergeFrom(message, bytes, offset, length);
    } catch (ProtoParseException e) {
      throw new ghh(e);
    }
    message.makeImmutable();
    return message;
  }
}
