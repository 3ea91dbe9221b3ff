/*
 * A stream configuration message holding two bit fields, two booleans and two AudioConfig fields;
 * the static block registers its default instance, which dynamicMethod then hands back or builds
 * on.
 */
package unnamed;

public final class StreamConfig extends ProtoBase implements ProtoMessageOrBuilder {
  public static final StreamConfig DEFAULT_INSTANCE;

  public int bitField0;
  public boolean isSingleUtterance;
  public AudioConfig windowConfig;

  // The fields another build's callers (SodaRecognitionListener) write, with their presence bits.
  public int presenceBits;
  public boolean formattingEnabled;
  public AudioConfig audioConfig;

  static {
    StreamConfig defaultInstance = new StreamConfig();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(StreamConfig.class, defaultInstance);
  }

  private StreamConfig() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // method - 1 selects: 0 gives byte 1, 2 a descriptor over eight objects, 3 a fresh instance, 4
    // a builder, 5 the default, 6 the parser; any other number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new StreamConfig();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(StreamConfig.class);
      default:
        return null;
    }
  }
}
