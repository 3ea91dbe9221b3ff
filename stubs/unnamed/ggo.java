package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.Builder under the obfuscated name of one
 * build: a is the default instance, b the message being built. The runtime is MessageLiteBuilder;
 * b and its instance field always name the same message.
 */
public class ggo extends MessageBuilder {

  public final ggt a;
  public ggt b;

  public ggo(ggt defaultInstance) {
    super(defaultInstance);
    a = defaultInstance;
  }

  @Override
  protected ProtoMessage instance() {
    // Callers may assign b directly (a cleared builder); b wins.
    if (instance != b) {
      instance = b;
    }
    return b;
  }

  @Override
  protected void setInstance(ProtoMessage message) {
    super.setInstance(message);
    b = (ggt) message;
  }

  /** newMutableInstance of the default instance. */
  public ggt l() {
    return a.newMutableInstance();
  }

  /** copyOnWrite. */
  public void p() {
    copyOnWrite();
  }

  /** build. */
  public <T extends ProtoMessage> T m() {
    return build();
  }

  /** buildPartial. */
  public <T extends ProtoMessage> T n() {
    return buildPartial();
  }

  /** mergeFrom(message). */
  public ggo r(ggt message) {
    mergeFrom(message);
    return this;
  }
}
