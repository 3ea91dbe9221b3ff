/*
 * Singleton that keeps the user's chosen languages in numbered slots, tracks which one is active,
 * and stores both in SharedPreferences. Slot n sits in selectedLanguages under key n and in the
 * preference named by formatting the ordinal-key resource with n. The active tag sits in its own
 * preference and in localeTag, and is published through localeLiveData. loadSelectedLanguages
 * rebuilds the slots from preferences against languageMap; updateNthLanguage changes one slot and
 * moves the active language if its slot changed or emptied; changeToNextLanguage cycles to another
 * filled slot.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.SparseArray;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.MutableLiveData;
import com.google.common.collect.ImmutableList;

public final class LanguagePreferencesManager implements ComponentCallbacks {
    /**
     * Receives localeTag each time setActiveLocale runs.
     */
    public final MutableLiveData localeLiveData;
    /**
     * Forwards changes to the slot 1 and slot 2 preferences to updateNthLanguage.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    private static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName(
                    "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguagePreferencesManager");
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    private static LanguagePreferencesManager instance = null;
    /**
     * Listeners that saveAndNotify walks. It walks a copy, so the list may change during a
     * callback.
     */
    public final List listeners;
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * The active language tag. This class sets it only through setActiveLocale.
     */
    public String localeTag;
    /**
     * Slot of localeTag as found by setActiveLocale. It keeps its previous value when no slot
     * holds the tag.
     */
    public int activeIndex;
    /**
     * The default locale seen at the last rebuild. updateLocale compares against it and skips the
     * rebuild when the locale is unchanged.
     */
    private Locale currentLocale = Locale.getDefault();
    /**
     * The volatile fields are replaced whole, never edited in place, so a reader on another thread
     * sees either the old value or the new one.
     */
    private volatile Map languageMap;
    private volatile ProtoConfig relateOption;
    private volatile ProtoConfig atypicalOption;
    /**
     * Maps slot number to ProtoConfig; a missing key means the slot is empty. Writers build a copy
     * and assign it at the end.
     */
    private volatile SparseArray selectedLanguages;

    /**
     * The order of these steps matters. languageMap must exist before loadSelectedLanguages looks
     * tags up in it. The slots must be loaded before setActiveLocale searches them for the stored
     * active tag, which loadSelectedLanguages has already reset if it was unknown.
     */
    public LanguagePreferencesManager(Context context) {
        localeLiveData = new MutableLiveData();
        preferenceListener = new PreferenceChangeListener(this, 0);
        Context appContext = context.getApplicationContext();
        this.context = appContext;
        // Registered on the application context so that onConfigurationChanged can rebuild after a
        // locale switch.
        appContext.registerComponentCallbacks(this);
        this.listeners = new ArrayList();
        this.preferences = AppPreferences.getSharedPreferences(context);
        this.languageMap = LanguageLocaleUtils.getAllLanguageOptions(context);
        this.relateOption = LanguageLocaleUtils.buildRelateLanguage(context);
        this.atypicalOption = LanguageLocaleUtils.buildAtypicalLanguage(context);
        this.selectedLanguages = new SparseArray();
        loadSelectedLanguages();
        setActiveLocale(
                this.preferences.getString(
                        context.getString(R.string.pref_name_current_active_language_tag),
                        getDefaultLanguageTag(1)));
    }

    /**
     * Synchronized so that only one instance is built. The context passed on later calls is
     * ignored.
     */
    public static synchronized LanguagePreferencesManager getInstance(Context context) {
        LanguagePreferencesManager languagePreferencesManager = instance;
        if (languagePreferencesManager == null) {
            LanguagePreferencesManager languagePreferencesManager2 = new LanguagePreferencesManager(context);
            instance = languagePreferencesManager2;
            languagePreferencesManager = languagePreferencesManager2;
        }
        return languagePreferencesManager;
    }

    /**
     * Slot 1 defaults to "en-US" and every other slot to the disabled label, so by default only
     * slot 1 holds a language.
     */
    private String getDefaultLanguageTag(int i) {
        if (i == 1) {
            return "en-US";
        }
        return this.context.getString(R.string.locale_disabled_label);
    }

    /**
     * Rebuilds the option map, both special options and the slots, but only when the default
     * locale has changed, because display names are computed in the default locale. localeTag is
     * left as it is.
     */
    private synchronized void updateLocale() {
        Locale locale = Locale.getDefault();
        if (!locale.equals(this.currentLocale)) {
            this.currentLocale = locale;
            this.languageMap = LanguageLocaleUtils.getAllLanguageOptions(this.context);
            this.relateOption = LanguageLocaleUtils.buildRelateLanguage(this.context);
            this.atypicalOption = LanguageLocaleUtils.buildAtypicalLanguage(this.context);
            loadSelectedLanguages();
        }
    }

    /**
     * Clears later slots that repeat a language. Each slot with a key above startIndex whose label
     * equals languageToRemove is removed from sparseArray and from preferences. The loop walks a
     * clone so removals do not shift the indices it is reading. Example: slots {1: fr-FR, 2:
     * fr-FR} with startIndex 1 and fr-FR leave only slot 1.
     */
    private void removeDuplicateLanguages(
            SparseArray sparseArray, int startIndex, String languageToRemove) {
        SharedPreferences.Editor editor = this.preferences.edit();
        SparseArray sparseArray2 = sparseArray.clone();
        for (int i = 0; i < sparseArray2.size(); i++) {
            int keyAt = sparseArray2.keyAt(i);
            if (keyAt > startIndex && languageToRemove.equals(((ProtoConfig) sparseArray2.get(keyAt)).label)) {
                sparseArray.remove(keyAt);
                editor.remove(
                        String.format(
                                Locale.ENGLISH,
                                this.context.getString(R.string.pref_name_ordinal_locale),
                                Integer.valueOf(keyAt)));
            }
        }
        // commit writes synchronously, so the removals are stored before the caller continues.
        editor.commit();
    }

    /**
     * Sets the tag and publishes it without persisting it; saveAndNotify persists it.
     * LiveData.setValue must run on the main thread.
     */
    private void setActiveLocale(String locale) {
        this.localeTag = locale;

        SparseArray localesMap = this.selectedLanguages;

        // Find the index of the active locale
        for (int i = 0; i < localesMap.size(); i++) {
            int languageIndex = localesMap.keyAt(i);
            ProtoConfig language = (ProtoConfig) localesMap.get(languageIndex);
            if (language.label.equals(this.localeTag)) {
                this.activeIndex = languageIndex;
                break;
            }
        }

        this.localeLiveData.setValue(this.localeTag);
    }

    /**
     * Stores localeTag as the active-language preference, then passes each listener to a
     * SwitchingConsumer. The listener list is copied first, so a listener that adds or removes
     * itself does not break the loop.
     */
    private void saveAndNotify() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(
                this.context.getString(R.string.pref_name_current_active_language_tag), this.localeTag);
        editor.commit();

        ImmutableList.copyOf(this.listeners).forEach(new SwitchingConsumer(this, 16));
    }

    /**
     * Returns a copy, so callers cannot change the manager's slots through it.
     */
    public final SparseArray getSelectedLanguages() {
        return this.selectedLanguages.clone();
    }

    /**
     * Builds a new option on each call. Its label is the disabled label, the tag that a slot
     * preference stores, and its value is the no-translation text.
     */
    public final ProtoConfig getDisabledOption() {
        Context c = this.context;
        String tag = c.getString(R.string.locale_disabled_no_translation_label);
        String label = c.getString(R.string.locale_disabled_label);
        MessageBuilder optionBuilder = ProtoConfig.DEFAULT_INSTANCE.createBuilder();
        optionBuilder.copyOnWrite();
        ProtoConfig newBuilderInstance = (ProtoConfig) optionBuilder.instance;
        label.getClass();
        newBuilderInstance.flags |= 1;
        newBuilderInstance.label = label;
        optionBuilder.copyOnWrite();
        ProtoConfig option = (ProtoConfig) optionBuilder.instance;
        tag.getClass();
        option.flags |= 2;
        option.value = tag;
        return (ProtoConfig) optionBuilder.build();
    }

    /**
     * An empty slot yields the disabled option, so callers always receive an option.
     */
    public final ProtoConfig getSelectedLanguage(int atIndex) {
        SparseArray sparseArray = this.selectedLanguages;
        if (sparseArray.get(atIndex) != null) {
            return (ProtoConfig) sparseArray.get(atIndex);
        }
        return getDisabledOption();
    }

    /**
     * Lists the options for slot i in languageMap's sorted order. Only slots other than 1 get the
     * disabled option at the front, so slot 1 cannot be set to disabled from this list.
     */
    public final List getAvailableLanguages(int i) {
        Map locales = this.languageMap;
        List<ProtoConfig> localeList = new ArrayList(locales.values());
        if (i != 1) {
            localeList.add(0, getDisabledOption());
        }
        return localeList;
    }

    /**
     * Activates the lowest-numbered filled slot other than the active one, skipping slots that
     * hold the disabled option. Example: with slots {1: en-US, 2: fr-FR} and en-US active, slot 1
     * is dropped from the copy and fr-FR becomes active. With fr-FR active it goes back to en-US,
     * so two slots toggle.
     */
    public final void changeToNextLanguage() {
        SparseArray selectedLanguagesCopy = this.selectedLanguages;
        SparseArray currentLocales = selectedLanguagesCopy.clone();
        for (int i = 0; i < selectedLanguagesCopy.size(); i++) {
            int keyAt = selectedLanguagesCopy.keyAt(i);
            if (((ProtoConfig) selectedLanguagesCopy.get(keyAt)).equals(getDisabledOption())
                    || ((ProtoConfig) currentLocales.get(keyAt)).label.equals(this.localeTag)) {
                currentLocales.remove(keyAt);
            }
        }
        if (currentLocales.size() != 0) {
            // Only slots 1 up to the size of the language-options array are tried. If the only
            // remaining slot is above that range, nothing changes and nothing is logged.
            for (int i = 1; i <= getLanguageArray().length; i++) {
                if (currentLocales.indexOfKey(i) != -1) {
                    setActiveLocale(((ProtoConfig) currentLocales.get(i)).label);
                    ((GoogleLogger.Api)
                            ((GoogleLogger.Api) logger.atInfo())
                                    .withInjectedLogSite(
                                            "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguagePreferencesManager",
                                            "changeToNextLanguage",
                                            291,
                                            "LanguagePreferencesManager.java"))
                            .log("Change active language to %s", this.localeTag);
                    saveAndNotify();
                    return;
                }
            }
            return;
        }
        ((GoogleLogger.Api)
                ((GoogleLogger.Api) logger.atWarning())
                        .withInjectedLogSite(
                                "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguagePreferencesManager",
                                "changeToNextLanguage",
                                286,
                                "LanguagePreferencesManager.java"))
                .log("No available language to change.");
    }

    /**
     * Rebuilds the slots from preferences in three passes. First, each slot's stored tag is looked
     * up in languageMap; an unknown tag is overwritten in preferences with the slot default, and
     * the slot takes the default option if the map has it or stays empty if not. Second, later
     * slots that repeat an earlier slot's stored tag are removed. Third, an unknown stored active
     * tag is reset to slot 1's label, or to "en-US" when slot 1 is empty.
     */
    public final void loadSelectedLanguages() {
        SparseArray localeArray = new SparseArray();
        int languageCount = getLanguageArray().length;
        for (int i = 0; i < languageCount; i++) {
            int ordinal = i + 1;
            String localeKey = this.preferences.getString(
                    String.format(
                            Locale.ENGLISH,
                            this.context.getString(R.string.pref_name_ordinal_locale),
                            Integer.valueOf(ordinal)),
                    getDefaultLanguageTag(ordinal));
            // Relate and atypical tags are found here only when getAllLanguageOptions added them.
            ProtoConfig option = (ProtoConfig) this.languageMap.get(localeKey);
            if (option != null) {
                localeArray.put(ordinal, option);
            } else {
                GoogleLogger logger = LanguagePreferencesManager.logger;
                ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguagePreferencesManager", "loadSelectedLanguages", 186, "LanguagePreferencesManager.java")).log("Unknown %dth locale: %s", ordinal, localeKey);
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.putString(String.format(Locale.ENGLISH, this.context.getString(R.string.pref_name_ordinal_locale), Integer.valueOf(ordinal)), getDefaultLanguageTag(ordinal));
                editor.commit();
                ProtoConfig defaultOption = (ProtoConfig) this.languageMap.get(getDefaultLanguageTag(ordinal));
                if (defaultOption != null) {
                    localeArray.put(ordinal, defaultOption);
                }
                ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguagePreferencesManager", "loadSelectedLanguages", 199, "LanguagePreferencesManager.java")).log("Recovered by %s.", getDefaultLanguageTag(ordinal));
            }
        }
        // Reads the tags from preferences again, because the first pass may have rewritten them.
        // Example: stored slot 1 fr-FR and slot 2 fr-FR leave slot 2 empty and its preference
        // removed.
        int languageCount2 = getLanguageArray().length;
        for (int i2 = 0; i2 < languageCount2; i2++) {
            int ordinal2 = i2 + 1;
            String localeKey2 = this.preferences.getString(
                    String.format(
                            Locale.ENGLISH,
                            this.context.getString(R.string.pref_name_ordinal_locale),
                            Integer.valueOf(ordinal2)),
                    getDefaultLanguageTag(ordinal2));
            removeDuplicateLanguages(localeArray, ordinal2, localeKey2);
        }
        // Only the stored active preference is corrected here; localeTag is not changed by this
        // method. The constructor reads the preference after this call.
        if (!isLanguageAvailable(
                this.preferences.getString(
                        this.context.getString(R.string.pref_name_current_active_language_tag),
                        getDefaultLanguageTag(1)))) {
            String tag = "en-US";
            if (localeArray.indexOfKey(1) != -1) {
                tag = ((ProtoConfig) localeArray.get(1)).label;
            }
            SharedPreferences.Editor editor2 = this.preferences.edit();
            editor2.putString(this.context.getString(R.string.pref_name_current_active_language_tag), tag);
            editor2.commit();
        }
        // Assigned once at the end, so readers of the volatile field never see a half-built array.
        this.selectedLanguages = localeArray;
    }

    /**
     * Sets slot i to tag str and stores str as slot i's preference, even when str is unknown. It
     * then removes later duplicates and keeps the active language valid. A tag in languageMap is
     * used as is; the disabled label empties the slot; the relate and atypical labels use the
     * options held here even when their flags leave them out of languageMap. Any other tag is only
     * logged, and the slot keeps its old option.
     */
    public final void updateNthLanguage(int i, String str) {
        SparseArray sparseArray = this.selectedLanguages.clone();
        int i2 = 1;
        int i3 = 0;
        // Finds the slot i2 that holds the active tag. With no match, i2 ends as the last key
        // examined, or as 1 when there are no slots.
        while (true) {
            if (i3 >= sparseArray.size()) {
                break;
            }
            i2 = sparseArray.keyAt(i3);
            if (((ProtoConfig) sparseArray.get(i2)).label.equals(this.localeTag)) {
                break;
            } else {
                i3++;
            }
        }
        GoogleLogger languageLogger = logger;
        ((GoogleLogger.Api)
                ((GoogleLogger.Api) languageLogger.atInfo())
                        .withInjectedLogSite(
                                "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguagePreferencesManager",
                                "updateNthLanguage",
                                242,
                                "LanguagePreferencesManager.java"))
                .log(
                        "currentActiveLocale: %s, currentActiveLanguageIndex: %d, localeKeyToSet: %d, localeToSet: %s",
                        this.localeTag, Integer.valueOf(i2), Integer.valueOf(i), str);
        ProtoConfig option = (ProtoConfig) this.languageMap.get(str);
        if (option != null) {
            sparseArray.put(i, option);
        } else {
            if (str.equals(getDisabledOption().label)) {
                sparseArray.remove(i);
            } else if (str.equals(this.relateOption.label)) {
                sparseArray.put(i, this.relateOption);
            } else if (str.equals(this.atypicalOption.label)) {
                sparseArray.put(i, this.atypicalOption);
            } else {
                ((GoogleLogger.Api)
                        ((GoogleLogger.Api) languageLogger.atWarning())
                                .withInjectedLogSite(
                                        "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguagePreferencesManager",
                                        "updateSelectedLanguageList",
                                        337,
                                        "LanguagePreferencesManager.java"))
                        .log("Unknown locale: %s", str);
            }
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(String.format(Locale.ENGLISH, this.context.getString(R.string.pref_name_ordinal_locale), Integer.valueOf(i)), str);
        editor.commit();
        removeDuplicateLanguages(sparseArray, i, str);

        // The field is set before changeToNextLanguage because that method reads
        // this.selectedLanguages. Example: with slots {1: en-US, 2: fr-FR}, fr-FR active, and slot
        // 2 set to the disabled label, slot 2 is emptied and en-US becomes active.
        if (sparseArray.get(i2) == null) {
            this.selectedLanguages = sparseArray; // Save the updated selectedLanguages first
            changeToNextLanguage();
        } else {
            this.selectedLanguages = sparseArray; // Ensure the updated list is saved
            // If the active language at index i2 exists, only update if it has changed.
            if (!((ProtoConfig) sparseArray.get(i2)).label.equals(this.localeTag)) {
                // Example: en-US is active in slot 1 and slot 1 is set to de-DE. The label there
                // now differs, so de-DE becomes active and is saved.
                setActiveLocale(((ProtoConfig) sparseArray.get(i2)).label);
                saveAndNotify();
            }
        }

        ((GoogleLogger.Api)
                ((GoogleLogger.Api) languageLogger.atInfo())
                        .withInjectedLogSite(
                                "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguagePreferencesManager",
                                "updateNthLanguage",
                                268,
                                "LanguagePreferencesManager.java"))
                .log("currentActiveLocale after update: %s", this.localeTag);
        // The copy and the per-slot log calls happen only when info logging is enabled.
        if (((GoogleLogger.Api) languageLogger.atInfo()).isEnabled()) {
            SparseArray selectedLanguagesCopy = getSelectedLanguages();
            for (int k = 0; k < selectedLanguagesCopy.size(); k++) {
                int keyAt = selectedLanguagesCopy.keyAt(k);
                ((GoogleLogger.Api)
                        ((GoogleLogger.Api) languageLogger.atInfo())
                                .withInjectedLogSite(
                                        "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguagePreferencesManager",
                                        "updateNthLanguage",
                                        273,
                                        "LanguagePreferencesManager.java"))
                        .log(
                                "selectedLanguage %d: %s",
                                Integer.valueOf(keyAt),
                                ((ProtoConfig) selectedLanguagesCopy.get(keyAt)).label);
            }
        }
    }

    /**
     * The language in a slot as a LanguageInfo: language is the option's tag (its label), and
     * displayName its value. An empty slot gives the disabled option.
     */
    public final LanguageInfo getLanguage(int atIndex) {
        ProtoConfig option = getSelectedLanguage(atIndex);
        ggo builder = new ggo(LanguageInfo.DEFAULT_INSTANCE);
        builder.copyOnWrite();
        LanguageInfo info = (LanguageInfo) builder.instance;
        // The value 3 sets bits 1 and 2 together, one for each field assigned below.
        info.flags |= 3;
        info.language = option.label;
        info.displayName = option.value;
        return (LanguageInfo) builder.build();
    }

    /** The disabled option (no language) as a LanguageInfo, as getLanguage gives an empty slot. */
    public final LanguageInfo createFallbackLanguage() {
        ProtoConfig option = getDisabledOption();
        ggo builder = new ggo(LanguageInfo.DEFAULT_INSTANCE);
        builder.copyOnWrite();
        LanguageInfo info = (LanguageInfo) builder.instance;
        info.flags |= 3;
        info.language = option.label;
        info.displayName = option.value;
        return (LanguageInfo) builder.build();
    }

    /** The language in slot 1, which always holds one. */
    public final LanguageInfo getPrimaryLanguage() {
        return getLanguage(1);
    }

    /** Whether slot 2 holds a language, so captions can switch between two. */
    public final boolean isTranslating() {
        return !getSelectedLanguage(2).equals(getDisabledOption());
    }

    /** hasMultipleLanguages, under the name the language preference's delegate calls it by. */
    public final boolean isEnabled() {
        return hasMultipleLanguages();
    }

    /**
     * Counts filled slots. Emptied slots have no entry, so a single language gives false.
     */
    public final boolean hasMultipleLanguages() {
        return this.selectedLanguages.size() > 1;
    }

    /**
     * Null or empty gives false. Otherwise it is true only for keys of languageMap, which holds
     * the relate and atypical labels only when their flags are on.
     */
    public final boolean isLanguageAvailable(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return this.languageMap.containsKey(str);
    }

    /**
     * Its length sets how many slots loadSelectedLanguages reads and changeToNextLanguage tries;
     * the values themselves are not used here.
     */
    public final String[] getLanguageArray() {
        return this.context.getResources().getStringArray(R.array.multi_language_options_values);
    }

    /**
     * Every configuration change calls updateLocale, which returns early unless the default locale
     * changed.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        updateLocale();
    }

    /**
     * There is nothing to release on low memory.
     */
    @Override
    public final void onLowMemory() {
    }

    /** The secondary transcription language, or null when none is set. */
    public java.util.Locale secondaryLanguage;
}
