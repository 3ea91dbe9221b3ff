package unnamed;

public final class SharedHolder {
  /**
   * Created once at class initialization and shared by every AppComponent that reads it.
   */
  public static final Provider2 value = ContextHolder.create(NullValue.INSTANCE);
}
