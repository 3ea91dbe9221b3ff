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
  @SuppressWarnings("unchecked")
  public <T extends ProtoMessage> T parseFrom(byte[] bytes) throws ProtoParseException {
    return (T) ProtoMessage.parseFrom(defaultInstance, bytes);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ProtoMessage> T parseFrom(InputStream input) throws ProtoParseException {
    return (T) ProtoMessage.parseFrom(defaultInstance, input);
  }
}
