/*
 * Holds a bit field, a sample rate and a channel count, with one default instance handed to iga.J
 * when the class loads; method a answers numbered requests.
 */
package unnamed;

public final class AudioParams extends iga implements iha {
  public static final AudioParams DEFAULT_INSTANCE;

  public int bitField0;
  public int sampleRate;
  public int channelCount;

  static {
    AudioParams defaultInstance = new AudioParams();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(AudioParams.class, defaultInstance);
  }

  private AudioParams() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Requests start at 1: request 6 lands in case 5 and returns DEFAULT_INSTANCE, and request 7
    // returns iga.E for this class.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AudioParams();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(AudioParams.class);
      default:
        return null;
    }
  }
}
