package unnamed;

/** Stands in for com.google.protobuf.GeneratedMessageLite.Builder under another name; the runtime is MessageLiteBuilder. */
public class ProtoMessageBuilder extends MessageBuilder {

  public ProtoMessageBuilder(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }
}
