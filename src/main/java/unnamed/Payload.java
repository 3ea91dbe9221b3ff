/*
 * A message with presence bits, three list fields and two Stats fields, with one shared default
 * instance registered with ProtoBase when the class loads. The constructor gives the lists a
 * shared empty value, and dynamicMethod answers numbered requests with a new instance, a builder,
 * the default instance or a parser.
 */
package unnamed;

public final class Payload extends ProtoBase implements ProtoMessageOrBuilder {
  public static final Payload DEFAULT_INSTANCE;

  /**
   * Left at 0 by the constructor.
   */
  public int presenceBits;
  public ProtoList words;
  public Stats stats;

  // The fields another build's callers (HybridSpeechStreamObserver) read.
  public ProtoList extras;
  public ProtoList details;
  public Stats timing;

  static {
    Payload defaultInstance = new Payload();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(Payload.class, defaultInstance);
  }

  private Payload() {
    // All three lists start as the shared ProtoLists.EMPTY rather than null; stats and timing are
    // not set and stay null.
    words = ProtoLists.EMPTY;
    extras = ProtoLists.EMPTY;
    details = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from 1, so method 6 lands in case 5 and returns the shared default instance;
    // unknown numbers return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", "", ""};
        // The ProtoInfo is built over the default instance with the eight-entry array above.
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Payload();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(Payload.class);
      default:
        return null;
    }
  }
}
