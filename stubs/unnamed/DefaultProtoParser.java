package unnamed;

/** Stands in for com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser under another name; see ProtoInstanceParser. */
public class DefaultProtoParser extends ProtoInstanceParser {

  public DefaultProtoParser(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }
}
