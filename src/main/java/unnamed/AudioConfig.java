package unnamed;

public final class AudioConfig
extends ProtoBase
implements ProtoMessageOrBuilder {
  public static final AudioConfig defaultInstance;
  public String label;
  public int frameSize;
  public int channels;
  public int bufferCount;
  public int flags;
  public ProtoList entries;
  public float threshold;
  public int version;

  private AudioConfig() {
    this.label = "";
    this.entries = ProtoLists.EMPTY;
    this.threshold = 15.0f;
    this.version = 1;
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      default: {
        return null;
      }
      case 3: {
        return new AudioConfig();
      }
      case 4: {
        return new MessageBuilder<AudioConfig>(defaultInstance);
      }
      case 5: {
        return defaultInstance;
      }
      case 2: {
        Object[] objectArray = new Object[]{"", "", "", FieldTags.FRAME_SIZE_VERIFIER, "", "", "", FieldTags.VERSION_VERIFIER, "", FieldTags.CHANNELS_VERIFIER, "", FieldTypes.BUFFER_COUNT_VERIFIER};
        return new ProtoInfo(defaultInstance, "", objectArray);
      }
      case 6: {
        return AudioConfig.newParser(AudioConfig.class);
      }
    }
  }

  static {
    defaultInstance = new AudioConfig();
    AudioConfig.registerDefaultInstance(AudioConfig.class, defaultInstance);
  }
  /** Presence bits of the optional fields, set by the builders that fill them. */
  public int bitField0;

  /** The default instance under the name the recognizer listeners use. */
  public static final AudioConfig DEFAULT_INSTANCE = defaultInstance;
  /** The audio window (hop) setting of a recognition stream, stored one lower than its number. */
  public int hopSize;
  /** Presence bits the SODA listener sets with hopSize (bit 1). */
  public int windowSize;
  /**
   * Recognition-config fields MainActivity.buildRecognitionConfig writes, each with its presence
   * bit; the language, model type and model selection go in label, channels and version.
   */
  public float endpointTimeoutSeconds;
  public int diarizationMode;
  public int phraseBias;
  public ProtoList recognizerIds = ProtoLists.EMPTY;
}
