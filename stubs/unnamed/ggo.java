package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.Builder under the obfuscated name of one
 * build: a is the default instance, b (see MessageBuilder) the message being built. The runtime is
 * MessageLiteBuilder.
 */
public class ggo extends MessageBuilder {

  public final ggt a;

  public ggo(ggt defaultInstance) {
    super(defaultInstance);
    a = defaultInstance;
  }
}
