package unnamed;

/**
 * A process-wide step an activity class asks for once, from its static initializer, when the class
 * is first loaded (ScribeSettingsActivity, LanguagePreferenceActivity, LanguagePreferencesActivity).
 * Nothing in the tree shows work due at that point beyond what the application class already does
 * (as for ProcessInitializer and SoundEventRegistry.initialize), so each call does nothing.
 */
public final class ClassLoadHook {

  ClassLoadHook() {}

  public void register() {}

  public void run() {}

  public void initialize() {}
}
