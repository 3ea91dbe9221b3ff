package unnamed;

/** Stands in for com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser under another name; see ProtoInstanceParser. */
public class ggp extends ProtoInstanceParser {

  public ggp(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }
}
