package unnamed;

import java.io.IOException;

/**
 * Stands in for com.google.protobuf.InvalidProtocolBufferException, thrown when bytes do not
 * parse as the message; ghh, igr and edf are the same under other names.
 */
public class ProtoParseException extends IOException {

  public ProtoParseException(String description) {
    super(description);
  }

  public ProtoParseException(Exception cause) {
    super(cause.getMessage(), cause);
  }

  static ProtoParseException truncatedMessage() {
    return new ProtoParseException(
        "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
  }
}
