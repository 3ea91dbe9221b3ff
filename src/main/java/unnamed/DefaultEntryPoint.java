package unnamed;

/** The analytics entry point of a timeline opened without a sound event (see NamedEntryPoint). */
public final class DefaultEntryPoint {
  public static final DefaultEntryPoint INSTANCE = new DefaultEntryPoint();

  private DefaultEntryPoint() {}
}
