package unnamed;

import android.content.Context;

import java.util.Locale;

/** Language tag helpers. */
public final class LanguageNames {

    private LanguageNames() {
    }

    /** The locale of a BCP 47 tag, for example "en-US". */
    public static Locale fromLanguageTag(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }

    /** The name of a BCP 47 tag's language, as shown to the user in the current locale. */
    public static String getDisplayName(String languageTag) {
        return Locale.forLanguageTag(languageTag).getDisplayName(Locale.getDefault());
    }

    /** The locale of a language setting, normalized as LanguageLocaleUtils.parseLocale does. */
    public static Locale toLocale(String language) {
        return LanguageLocaleUtils.parseLocale(language);
    }

    /** A label of the language screens, by string resource. */
    public static String getLabel(Context context, int labelRes) {
        return context.getString(labelRes);
    }
}
