package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.Builder under the name most callers use
 * (type parameter: the message); the runtime is MessageLiteBuilder. b is the obfuscated name some
 * callers read the message being built by (see ggo), when it is a ggt.
 *
 * <p>Many callers keep these builders in ProtoBuilder variables, so MessageBuilder sits below
 * ProtoBuilder (which extends MessageLiteBuilder).
 */
public class MessageBuilder<M> extends ProtoBuilder {

  public ggt b;

  public MessageBuilder(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }

  @Override
  protected ProtoMessage instance() {
    // Callers may assign b directly (to clear the builder); such a b wins.
    if (b != (instance instanceof ggt ? instance : null)) {
      setInstance(b);
    }
    return instance;
  }

  @Override
  protected void setInstance(ProtoMessage message) {
    super.setInstance(message);
    b = message instanceof ggt ? (ggt) message : null;
  }
}
