/*
 * Static helpers that turn language tags into Locale objects, short labels and localized names,
 * and that build the list of language options a user can pick. getAllLanguageOptions takes its
 * tags from getCloudLanguageMap, which parses a config list supplied by a flag. It pairs each tag
 * with a name from getLanguageDisplayName, adds the relate and atypical options when their flags
 * are on, and sorts the result. The preference getters read keys made by formatting an ordinal-key
 * resource with 1 or 2. parseLocale is the tag parser shared by getLanguageLabel and
 * getStringForLocale.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.icu.text.LocaleDisplayNames;
import android.icu.util.ULocale;

import java.util.Comparator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Splitter;

public final class LanguageLocaleUtils {
    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName(
                    "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguageLocaleUtils");

    /**
     * Builds the atypical option from two string resources. Bit 2 marks that value is set and bit
     * 1 that label is set, matching the field each step writes. It is rebuilt on every call, so it
     * follows the context's current resources.
     */
    public static ProtoConfig buildAtypicalLanguage(Context context) {
        MessageBuilder optionBuilder = ProtoConfig.DEFAULT_INSTANCE.createBuilder();
        String atypicalValue = context.getString(R.string.atypical_locale_value);

        optionBuilder.copyOnWrite();
        ProtoConfig atypicalOption = (ProtoConfig) optionBuilder.instance;
        // getClass() throws NullPointerException on a null string, so a missing value fails here
        // instead of being stored.
        atypicalValue.getClass();
        atypicalOption.flags |= 2;
        atypicalOption.value = atypicalValue;

        String atypicalLabel = context.getString(R.string.atypical_locale_label);

        optionBuilder.copyOnWrite();
        ProtoConfig atypicalOption2 = (ProtoConfig) optionBuilder.instance;
        atypicalLabel.getClass();
        atypicalOption2.flags |= 1;
        atypicalOption2.label = atypicalLabel;

        return (ProtoConfig) optionBuilder.build();
    }

    /**
     * Same shape as buildAtypicalLanguage, using the relate value and label resources.
     */
    public static ProtoConfig buildRelateLanguage(Context context) {
        MessageBuilder optionBuilder = ProtoConfig.DEFAULT_INSTANCE.createBuilder();
        String relateValue = context.getString(R.string.relate_locale_value);

        optionBuilder.copyOnWrite();
        ProtoConfig relateOption = (ProtoConfig) optionBuilder.instance;
        relateValue.getClass();
        relateOption.flags |= 2;
        relateOption.value = relateValue;

        String relateLabel = context.getString(R.string.relate_locale_label);

        optionBuilder.copyOnWrite();
        ProtoConfig relateOption2 = (ProtoConfig) optionBuilder.instance;
        relateLabel.getClass();
        relateOption2.flags |= 1;
        relateOption2.label = relateLabel;

        return (ProtoConfig) optionBuilder.build();
    }

    /** The locale of a language tag, normalized as Locale.forLanguageTag does. */
    public static Locale normalizeLocale(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }

    /**
     * Turns a tag into a name written in the device's default locale. Private-use markers are
     * flattened first: "-x-" becomes "-", so the subtags after it are read as ordinary ones.
     */
    public static String getLanguageDisplayName(String languageString) {
        languageString = languageString.replace("-x-", "-");
        List localeParts = Splitter.on('-').splitToList(languageString);

        Locale locale = Locale.forLanguageTag(languageString);
        Locale inputLocale = locale;

        // Mandarin and Cantonese tags are rebuilt from their first and last parts.
        if (localeParts.get(0).equals("cmn") || localeParts.get(0).equals("yue")) {
            if (localeParts.size() > 1) {
                // Example: "cmn-Hans-CN" splits into cmn, Hans and CN and becomes language cmn
                // with country CN, so the script subtag is dropped. A bare "cmn" keeps the
                // forLanguageTag locale.
                inputLocale = new Locale((String) localeParts.get(0), (String) CommonUtils.getLast(localeParts));
            }
        }

        // Names come out in Locale.getDefault(), so they change when the device language changes.
        // LanguagePreferencesManager rebuilds its map when that happens.
        LocaleDisplayNames localeDisplayNames =
                LocaleDisplayNames.getInstance(
                        ULocale.forLocale(Locale.getDefault()), LocaleDisplayNames.DialectHandling.STANDARD_NAMES);
        return localeDisplayNames.localeDisplayName(inputLocale);
    }

    /**
     * Reads a string resource as it reads in the locale parsed from localeTag.
     */
    public static String getStringForLocale(
            Context context, String localeTag, int stringResId, Object... formatArgs) {
        Locale locale = parseLocale(localeTag);

        // The configuration is copied before setLocale so the context's own configuration is left
        // untouched. A new configuration context is created on every call.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config).getString(stringResId, formatArgs);
    }

    /** The tag of the language the context's resources are in (the first configured locale). */
    public static String getDefaultLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    /** The tags of all the device's configured languages, in order, comma separated. */
    public static String getDeviceLanguages(Context context) {
        return context.getResources().getConfiguration().getLocales().toLanguageTags();
    }

    /**
     * Returns slot 1's stored tag, or "en-US" when it is unset. The key is formatted with
     * Locale.ENGLISH so the number is written in ASCII digits whatever the device locale.
     */
    public static String getPrimaryLanguagePreference(Context context) {
        SharedPreferences prefs = AppPreferences.getSharedPreferences(context);
        return prefs.getString(
                String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.pref_name_ordinal_locale),
                        Integer.valueOf(1)),
                /* defValue= */ "en-US");
    }

    /**
     * Returns slot 2's stored tag, which defaults to the disabled label because slot 2 may be
     * empty.
     */
    public static String getSecondaryLanguagePreference(Context context) {
        SharedPreferences prefs = AppPreferences.getSharedPreferences(context);
        return prefs.getString(
                String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.pref_name_ordinal_locale),
                        Integer.valueOf(2)),
                /* defValue= */ context.getString(R.string.locale_disabled_label));
    }

    /**
     * Gives a short badge for a tag, using a second tag (language) so that two variants of one
     * language can be told apart. The checks run in this order: empty or disabled gives the
     * no-translation label, then the relate and atypical labels, then Chinese by country, then
     * same language by country, then US, then the upper-cased language.
     */
    public static String getLanguageLabel(Context context, String locale, String language) {
        if (CommonUtils.isNullOrEmpty(locale) || locale.equals(context.getString(R.string.locale_disabled_label))) {
            return context.getString(R.string.locale_disabled_no_translation_label);
        }
        if (CommonUtils.equal(locale, context.getString(R.string.relate_locale_label))) {
            return "RELATE";
        }
        if (CommonUtils.equal(locale, context.getString(R.string.atypical_locale_label))) {
            return "ATYPICAL";
        }
        // Chinese locales with a country are labelled by the country
        Locale parsedLocale = parseLocale(locale);
        // Example: "cmn-Hans-TW" parses to zh with country TW and returns "TW".
        if (parsedLocale.getLanguage().equals("zh") && !parsedLocale.getCountry().isEmpty()) {
            return parsedLocale.getCountry().toUpperCase(Locale.US);
        }

        // Check against other options to display e.g. US vs EN
        if (!CommonUtils.isNullOrEmpty(language)
                && !language.equals(context.getString(R.string.locale_disabled_label))) {
            Locale otherParsedLocale = parseLocale(language);
            // Example: locale "en-GB" against language "en-US" shares "en" and returns "GB". A tag
            // with no country falls through to the checks below.
            if (parsedLocale.getLanguage().equals(otherParsedLocale.getLanguage())) {
                String country = parsedLocale.getCountry().toUpperCase(Locale.US);
                if (!country.isEmpty()) {
                    return country;
                }
            }
        }
        // Example: "en-US" against "fr-FR" gives "US" rather than "EN". Any other tag, say "fr-FR"
        // against "en-US", gives its upper-cased language, "FR".
        if (parsedLocale.equals(Locale.US)) {
            return parsedLocale.getCountry();
        }
        return parsedLocale.getLanguage().toUpperCase(Locale.US);
    }

    /**
     * Returns a localized string with the given resource ID and format arguments.
     *
     * <p>This method retrieves the string for the given resource ID with the given parameters in the
     * currently applied language.
     */
    public static String getLocalizedString(Context c, int stringResId, Object... formatArgs) {
        String localeTag = LanguagePreferencesManager.getInstance(c).localeTag;
        return getStringForLocale(c, localeTag, stringResId, formatArgs);
    }

    /**
     * Splits the tag on '-'. A single segment is read as a tag with '_' turned into '-', so
     * "en_US" becomes en-US. With two or more segments, the first is the language (cmn and yue
     * become zh), the last is the country, and any middle subtags are dropped: "yue-Hant-HK" gives
     * zh with country HK.
     */
    public static Locale parseLocale(String locale) {
        List localeSegments = Splitter.on('-').splitToList(locale);
        Locale localeObject = Locale.forLanguageTag(((String) localeSegments.get(0)).replace('_', '-'));

        if (localeSegments.size() > 1) {
            String language =
                    ((String) localeSegments.get(0)).equals("cmn") || ((String) localeSegments.get(0)).equals("yue")
                            ? "zh"
                            : (String) localeSegments.get(0);
            return new Locale(language, (String) CommonUtils.getLast(localeSegments));
        }
        return localeObject;
    }

    /**
     * Parses the cloud language list from the flag's bytes and keys each entry by its value, the
     * language tag. A parse failure is logged and returns an empty map instead of throwing, which
     * leaves callers with no cloud languages.
     */
    public static Map getCloudLanguageMap() {
        ScribeConfigList cloudModelConfigList;

        try {
            byte[] cloudModelConfigListBytes = AudioFlagProvider.INSTANCE.get().getCloudLanguageLocalesV2().toByteArray();
            ProtoExtensionRegistry extensionRegistry = ProtoExtensionRegistry.getInstance();

            cloudModelConfigList =
                    (ScribeConfigList)
                            ProtoBase.parseFrom(
                                    ScribeConfigList.DEFAULT_INSTANCE, cloudModelConfigListBytes, extensionRegistry);
        } catch (ProtoParseException e) {
            ((GoogleLogger.Api)
                    ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withCause(e))
                            .withInjectedLogSite(
                                    "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguageLocaleUtils",
                                    "getCloudModelConfigMap",
                                    207,
                                    "LanguageLocaleUtils.java"))
                    .log(" Unable to parse the cloud language locales V2.");
            return new LinkedHashMap();
        }

        Map cloudModelConfigMap = new LinkedHashMap();

        // Insertion order follows the list. A repeated value replaces the earlier entry but keeps
        // that entry's first position.
        for (ScribeStringConfig modelConfig :
                (Iterable<ScribeStringConfig>) cloudModelConfigList.items) {
            cloudModelConfigMap.put(modelConfig.value, modelConfig);
        }

        return cloudModelConfigMap;
    }

    /**
     * Builds a map from tag to option in sorted order. For cloud languages, label holds the tag
     * and value holds the display name. The relate and atypical options are keyed by their label
     * resource instead.
     */
    public static Map getAllLanguageOptions(Context context) {
        Map localeMap = new LinkedHashMap();
        List models = new ArrayList(getCloudLanguageMap().values());
        int modelCount = models.size();

        for (int modelIdx = 0; modelIdx < modelCount; modelIdx++) {
            ScribeStringConfig model = (ScribeStringConfig) models.get(modelIdx);
            String displayName = getLanguageDisplayName(model.value);
            MessageBuilder optionBuilder = ProtoConfig.DEFAULT_INSTANCE.createBuilder();

            String label = model.value;

            optionBuilder.copyOnWrite();
            ProtoConfig option = (ProtoConfig) optionBuilder.instance;
            label.getClass();
            option.flags |= 1;
            option.label = label;

            optionBuilder.copyOnWrite();
            ProtoConfig option2 = (ProtoConfig) optionBuilder.instance;
            displayName.getClass();
            option2.flags |= 2;
            option2.value = displayName;

            ProtoConfig newOption = (ProtoConfig) optionBuilder.build();
            localeMap.put(model.value, newOption);
        }

        // The relate and atypical options are added only when their flags are on. Otherwise
        // LanguagePreferencesManager's isLanguageAvailable and loadSelectedLanguages treat those
        // labels as unknown.
        if (FlagsWrapper.isProjectRelateIntegrated()) {
            ProtoConfig relateOption = buildRelateLanguage(context);
            localeMap.put(relateOption.label, relateOption);
        }

        if (FlagsWrapper.isDolphinEnabled()) {
            ProtoConfig atypicalOption = buildAtypicalLanguage(context);
            localeMap.put(atypicalOption.label, atypicalOption);
        }

        // Entries are sorted as a list, using the key from SwitchingFunction and the comparator
        // from OrderedComparator. They are then copied into a new LinkedHashMap, whose iteration
        // keeps that order.
        List entries = new ArrayList(localeMap.entrySet());
        entries.sort(
                Comparator.comparing(new SwitchingFunction(5), new OrderedComparator(20)));
        Map sortedMap = new LinkedHashMap();
        int entryCount = entries.size();

        for (int i = 0; i < entryCount; i++) {
            Map.Entry entry = (Map.Entry) entries.get(i);
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    /**
     * Reads the active tag from the LanguagePreferencesManager singleton, which creates it on
     * first use. It then tests the first character of the language's name written in that
     * language, so Arabic or Hebrew give true. An empty name gives false.
     */
    public static boolean isRightToLeft(Context context) {
        LanguagePreferencesManager languageManager = LanguagePreferencesManager.getInstance(context);
        Locale locale = Locale.forLanguageTag(languageManager.localeTag);
        String displayName = locale.getDisplayName(locale);
        if (displayName.isEmpty()) {
            return false;
        }
        int directionality = Character.getDirectionality(displayName.charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * A null language gives false, because the resource string is the receiver of equals.
     */
    public static boolean isAtypicalLanguage(Context context, String language) {
        return context.getString(R.string.atypical_locale_label).equals(language);
    }

    /**
     * Same comparison, made against the relate label.
     */
    public static boolean isRelateLanguage(Context context, String language) {
        return context.getString(R.string.relate_locale_label).equals(language);
    }
}
