/*
 * Carries one enabled flag. Its single default instance is created and passed to iga.J when the
 * class loads, and a answers numbered requests.
 */
package unnamed;

public final class WordTimingOptions extends iga implements iha {
  public static final WordTimingOptions DEFAULT_INSTANCE;

  public int bitField0;
  public boolean enabled;

  static {
    WordTimingOptions defaultInstance = new WordTimingOptions();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(WordTimingOptions.class, defaultInstance);
  }

  private WordTimingOptions() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Request numbers are shifted down by one: request 1 answers a byte 1, request 4 answers a
    // fresh instance, and unknown numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new WordTimingOptions();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(WordTimingOptions.class);
      default:
        return null;
    }
  }
}
