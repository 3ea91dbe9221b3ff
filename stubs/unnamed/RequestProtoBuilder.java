package unnamed;

/** Stands in for com.google.protobuf.GeneratedMessageLite.ExtendableBuilder under another name; see ExtendableMessageBuilder. */
public class RequestProtoBuilder<M> extends ExtendableMessageBuilder<M> {

  public RequestProtoBuilder(iga defaultInstance) {
    super(defaultInstance);
  }
}
