package unnamed;

/**
 * The shared instance Timestamp's constructor reads (only to have this class loaded); it holds no
 * state.
 */
public final class DefaultStateHolder {
  public static final DefaultStateHolder instance = new DefaultStateHolder();

  private DefaultStateHolder() {}
}
