package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.Builder under the name most callers use
 * (type parameter: the message); the runtime is MessageLiteBuilder.
 *
 * <p>Many callers keep these builders in ProtoBuilder variables, so MessageBuilder belongs below
 * ProtoBuilder (ProtoBuilder extends MessageLiteBuilder). ProtoBuilder.java does not compile yet
 * (it needs classes of other slices), so for now this extends MessageLiteBuilder; once
 * ProtoBuilder.java builds, the superclass here becomes ProtoBuilder.
 */
public class MessageBuilder<M> extends MessageLiteBuilder {

  public MessageBuilder(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }
}
