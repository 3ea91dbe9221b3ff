package unnamed;

/** Stands in for com.google.protobuf.InvalidProtocolBufferException (obfuscated); see ProtoParseException. */
public class igr extends ProtoParseException {

  public igr(String description) {
    super(description);
  }

  public igr(Exception cause) {
    super(cause);
  }
}
