package unnamed;

/** Holds the class-load hook LanguagePreferenceActivity runs from its static initializer. */
public final class StaticInitializer {
  public static final ClassLoadHook INSTANCE = new ClassLoadHook();

  private StaticInitializer() {}
}
