package unnamed;

/**
 * The shared default value some proto messages (CounterWindow, NestedMessage) read in their
 * constructors. It holds no state; callers only read {@link #instance}.
 */
public final class DefaultValueHolder {
  public static final DefaultValueHolder instance = new DefaultValueHolder();

  private DefaultValueHolder() {}
}
