/*
 * A message with one boolean, enabled, and its bitField, kept as a single DEFAULT_INSTANCE made at
 * class load; a answers the same numbered requests as the other message classes here, with case 4
 * wrapping the default in an ifv.
 */
package unnamed;

public final class RecognitionFlags extends iga implements iha {
  public static final RecognitionFlags DEFAULT_INSTANCE;

  public int bitField;
  public boolean enabled;

  static {
    RecognitionFlags defaultInstance = new RecognitionFlags();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecognitionFlags.class, defaultInstance);
  }

  private RecognitionFlags() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Selector 4 gives a new RecognitionFlags each call; 0 or anything above 7 gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RecognitionFlags();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecognitionFlags.class);
      default:
        return null;
    }
  }
}
