package unnamed;

/**
 * Entry point of the application component that ScribeApplication reads its settings store
 * through (EntryPoints.get(application, ScribeEntryPoint.class)). AppComponent2 implements it.
 */
public interface ScribeEntryPoint extends SettingsProvider {
}
