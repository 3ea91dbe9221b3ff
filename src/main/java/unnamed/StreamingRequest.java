package unnamed;

/**
 * One message a cloud recognition stream sends: the first carries the recognition config (the
 * session's model options and the audio's sample rate), each later one a chunk of 16-bit PCM audio.
 */
public final class StreamingRequest extends ProtoBase implements ProtoMessageOrBuilder {
  public static final StreamingRequest DEFAULT_INSTANCE;

  public int bitField0;
  public AudioConfig config;
  public int sampleRateHertz;
  public byte[] audioContent = new byte[0];

  static {
    StreamingRequest defaultInstance = new StreamingRequest();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(StreamingRequest.class, defaultInstance);
  }

  private StreamingRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new StreamingRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(StreamingRequest.class);
      default:
        return null;
    }
  }
}
