package unnamed;

/**
 * The speech recognition service a session uses; number is its proto value. The first five follow
 * RecognitionServiceType; ATYPICAL_SPEECH_MODEL is the model for atypical speech.
 */
public enum SpeechConfig implements ProtoEnum {
  SPEECH_RECOGNITION_SERVICE_UNSPECIFIED(0),
  SSBG_AGSA(1),
  AIAI(2),
  RELATE(3),
  SSBG_GRPC(4),
  ATYPICAL_SPEECH_MODEL(5);

  public final int number;

  SpeechConfig(int number) {
    this.number = number;
  }

  /** The config with this number, or null for an unknown number. */
  public static SpeechConfig forNumber(int number) {
    for (SpeechConfig config : values()) {
      if (config.number == number) {
        return config;
      }
    }
    return null;
  }

  public static SpeechConfig fromNumber(int number) {
    return forNumber(number);
  }

  @Override
  public final int getNumber() {
    return number;
  }
}
