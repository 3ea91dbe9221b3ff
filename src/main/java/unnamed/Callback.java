package unnamed;

/**
 * Holds the class-load hook ScribeSettingsActivity runs from its static initializer (see
 * ClassLoadHook). An interface, so the name stays free for callers that use Callback as a
 * callback type.
 */
public interface Callback {
  ClassLoadHook INSTANCE = new ClassLoadHook();
}
