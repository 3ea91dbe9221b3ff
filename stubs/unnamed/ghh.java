package unnamed;

import java.io.IOException;

/**
 * Stands in for com.google.protobuf.InvalidProtocolBufferException (obfuscated); see
 * ProtoParseException. a is true when the exception wraps an IOException of the input stream.
 */
public class ghh extends ProtoParseException {

  public boolean a;

  public ghh(String description) {
    super(description);
  }

  public ghh(Exception cause) {
    super(cause);
  }

  public ghh(IOException cause) {
    super(cause);
    a = !(cause instanceof ProtoParseException);
  }
}
