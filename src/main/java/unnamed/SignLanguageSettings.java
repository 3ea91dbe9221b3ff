package unnamed;

/**
 * Sign-language input settings a SignboardController may be given; once set, isEnabled() decides
 * SignboardController.isSignLanguageEnabled() in place of its observable flag.
 */
public interface SignLanguageSettings {
    boolean isEnabled();
}
