package unnamed;

import java.io.InputStream;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser: parses into
 * new instances of the default instance's class. DefaultProtoParser and ggp are the same under
 * other names.
 */
public class ProtoInstanceParser implements ProtoParser, gig, igi {

  private final ProtoMessage defaultInstance;

  public ProtoInstanceParser(ProtoMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  @Override
  public <T extends ProtoMessage> T parseFrom(byte[] bytes) throws ProtoParseException {
    return (T) ProtoMessage.parseFrom(defaultInstance, bytes);
  }

  @Override
  public <T extends ProtoMessage> T parseFrom(byte[] bytes, ProtoExtensionRegistry registry)
      throws ProtoParseException {
    return (T) ProtoMessage.parseFrom(defaultInstance, bytes, registry);
  }

  @Override
  public <T extends ProtoMessage> T parseFrom(ByteString bytes) throws ProtoParseException {
    return (T) ProtoMessage.parseFrom(defaultInstance, bytes);
  }

  @Override
  public <T extends ProtoMessage> T parseFrom(InputStream input) throws ProtoParseException {
    return (T) ProtoMessage.parseFrom(defaultInstance, input);
  }

  @Override
  public <T extends ProtoMessage> T parsePartialFrom(
      byte[] bytes, int offset, int length, ProtoExtensionRegistry registry)
      throws ProtoParseException {
    return (T) ProtoMessage.parsePartialFrom(defaultInstance, bytes, offset, length, registry);
  }
}
