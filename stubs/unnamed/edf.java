package unnamed;

/** Stands in for com.google.protobuf.InvalidProtocolBufferException (obfuscated); see ProtoParseException. */
public class edf extends ProtoParseException {

  public edf(String description) {
    super(description);
  }

  public edf(Exception cause) {
    super(cause);
  }
}
