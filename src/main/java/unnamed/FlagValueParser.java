package unnamed;

import java.util.function.Function;

/**
 * Parses a proto flag's bytes into the message its kind names: 16 the speech text stability
 * options (WindowConfig); other kinds as FlagParser (17 a LocaleList, 18 the cloud locale list).
 */
public final class FlagValueParser implements Function<byte[], Object> {
  private final int kind;

  public FlagValueParser(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(byte[] bytes) {
    if (kind != 16) {
      return new FlagParser(kind).apply(bytes);
    }
    try {
      return ProtoMessage.parseFrom(WindowConfig.DEFAULT_INSTANCE, bytes);
    } catch (ProtoParseException e) {
      throw new IllegalArgumentException("Could not parse the flag value", e);
    }
  }
}
