package unnamed;

/**
 * The shared instance NoopMessage's constructor reads (only to have this class loaded); it holds
 * no state.
 */
public final class Marker {
  public static final Marker INSTANCE = new Marker();

  private Marker() {}
}
