package unnamed;

public final class Defaults {

  public static final Provider2 defaultPolicy = ContextHolder.of(NullValue.INSTANCE);
}
