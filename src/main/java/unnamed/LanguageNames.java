package unnamed;

import java.util.Locale;

/** Language tag helpers. */
public final class LanguageNames {

    private LanguageNames() {
    }

    /** The locale of a BCP 47 tag, for example "en-US". */
    public static Locale fromLanguageTag(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }
}
