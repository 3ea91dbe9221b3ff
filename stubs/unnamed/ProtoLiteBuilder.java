package unnamed;

/** Stands in for com.google.protobuf.GeneratedMessageLite.Builder under another name; the runtime is MessageLiteBuilder. */
public class ProtoLiteBuilder extends MessageBuilder {

  public ProtoLiteBuilder(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }
}
