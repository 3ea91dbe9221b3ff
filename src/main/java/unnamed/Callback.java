package unnamed;

/**
 * A completion callback (ActionClickListener kind 14 runs it once its button is disabled). It also
 * holds the class-load hook ScribeSettingsActivity runs from its static initializer (see
 * ClassLoadHook).
 */
public interface Callback {
  ClassLoadHook INSTANCE = new ClassLoadHook();

  void onComplete();
}
