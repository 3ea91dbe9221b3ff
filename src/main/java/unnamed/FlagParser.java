package unnamed;

import java.util.function.Function;

/**
 * Parses a proto flag's bytes into the message its kind names: 17 a LocaleList, 18 the cloud
 * locale list (ScribeConfigList), 19 SilenceTimeouts.
 */
public final class FlagParser implements Function<byte[], Object> {
  private final int kind;

  public FlagParser(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(byte[] bytes) {
    ProtoMessage defaultInstance;
    switch (kind) {
      case 17:
        defaultInstance = LocaleList.DEFAULT_INSTANCE;
        break;
      case 18:
        defaultInstance = ScribeConfigList.DEFAULT_INSTANCE;
        break;
      default:
        defaultInstance = SilenceTimeouts.DEFAULT_INSTANCE;
        break;
    }
    try {
      return ProtoMessage.parseFrom(defaultInstance, bytes);
    } catch (ProtoParseException e) {
      throw new IllegalArgumentException("Could not parse the flag value", e);
    }
  }
}
