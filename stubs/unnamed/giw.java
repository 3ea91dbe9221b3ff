package unnamed;

/**
 * Stands in for com.google.protobuf.UninitializedMessageException (obfuscated), thrown when a
 * message lacks required fields; a() turns it into the parse exception.
 */
public class giw extends RuntimeException {

  public giw(ProtoMessage message) {
    super("Message was missing required fields.");
  }

  public ghh a() {
    return new ghh(getMessage());
  }
}
