package unnamed;

import java.io.InputStream;

/**
 * The parser set as ResultMessage.PARSER (kind 2): parses into new ResultMessage instances, like
 * ProtoInstanceParser, but reads the default instance only when parsing, since PARSER is set
 * before DEFAULT_INSTANCE.
 */
public final class ejd implements igi {
  private final int kind;

  public ejd(int kind) {
    this.kind = kind;
  }

  private ProtoMessage defaultInstance() {
    return ResultMessage.DEFAULT_INSTANCE;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ProtoMessage> T parseFrom(byte[] bytes) throws ProtoParseException {
    return (T) ProtoMessage.parseFrom(defaultInstance(), bytes);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ProtoMessage> T parseFrom(InputStream input) throws ProtoParseException {
    return (T) ProtoMessage.parseFrom(defaultInstance(), input);
  }
}
