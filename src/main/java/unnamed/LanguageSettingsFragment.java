/*
 * Lets the user pick a language on a preference screen and hands the pick back to the launching
 * activity as a result. onCreate reads the current, grayed-out and index values from the launching
 * intent and registers with the shared language model. onCreatePreferences then fills three
 * categories: pack entries with their download status, the fixed available languages, and an
 * optional entry built by buildAtypicalLanguage. A tap either returns the label and closes the
 * screen or, for an entry in state 2, starts a download. onDestroy undoes the registrations made
 * in onCreate.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LanguageSettingsFragment extends InjectableFragment {
    /**
     * Entries whose label equals this are marked by highlightPreference and collected in
     * selectedPreferences.
     */
    public String currentLanguage;
    /**
     * Entries with this label are shown disabled with a summary; when the intent lacks the extra
     * this is null, and no label equals null, so nothing is grayed out.
     */
    private String grayedOutLanguage;
    /**
     * Passed to getAvailableLanguages and echoed back in the result; defaults to 1 when the intent
     * lacks it.
     */
    public int languageIndex;
    public LanguagePreferencesManager languageManager;
    public LanguageSettingsModel languageModel;
    /**
     * Both listeners are kept in fields so that onDestroy removes the same instances that onCreate
     * added.
     */
    private final LanguagePackStore languageListener = new LanguageSettingsListener(this);
    private final AvailabilityCallback languageStateListener = new SettingsAvailabilityCallback(this, 1);
    /**
     * Label of the pack whose download was last accepted by startDownload; null until then.
     */
    public String pendingLanguage = null;
    /**
     * Created in onCreate before super.onCreate, because building the preferences calls
     * highlightPreference, which adds to this list.
     */
    public List selectedPreferences = null;

    /**
     * The current-language test comes first, so a label equal to both the current and the
     * grayed-out language stays enabled. Any other label leaves the entry unchanged. The same
     * label can be added to selectedPreferences once from each category that contains it.
     */
    public final void highlightPreference(LanguageItemPreference languageItemPreference) {
        if (languageItemPreference.language.label.equals(this.currentLanguage)) {
            languageItemPreference.showDescription = true;
            languageItemPreference.setIcon(2131232344);
            languageItemPreference.getIcon().setTint(getResources().getColor(2131101102, null));
            this.selectedPreferences.add(languageItemPreference);
            return;
        }
        if (languageItemPreference.language.label.equals(this.grayedOutLanguage)) {
            languageItemPreference.showDescription = true;
            languageItemPreference.setIcon(2131232344);
            languageItemPreference.getIcon().setTint(getResources().getColor(2131101102, null));
            languageItemPreference.setEnabled(false);
            languageItemPreference.setSummary(getString(2131952531));
        }
    }

    /**
     * The map gives each label's pack state; the list gives display order. Only labels present in
     * both appear, in list order. For example, list [A, B, C] with map {A: status 1, C: status 2}
     * yields A then C, and only A goes through highlightPreference. An empty map hides the whole
     * category.
     */
    public final void populateLanguages(Map map, List list) {
        PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference(getString(2131952791));
        // Clearing first makes repeated calls replace the entries instead of appending duplicates.
        preferenceCategory.removeAll();
        if (map.isEmpty()) {
            preferenceCategory.setVisible(false);
            return;
        }
        preferenceCategory.setVisible(true);
        List list2 = this.languageModel.atypicalTags;
        List list3 = this.languageModel.relateTags;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProtoConfig protoConfig = (ProtoConfig) it.next();
            if (map.containsKey(protoConfig.label)) {
                int i = ((LanguagePackState) map.get(protoConfig.label)).status;
                LanguageItemPreference languageItemPreference = new LanguageItemPreference(getContext(), protoConfig);
                languageItemPreference.setLanguageState(protoConfig.value, "", i);
                // Both tag checks can apply; each passes the current title, so the second builds
                // on the first's result.
                if (list2.contains(protoConfig.label)) {
                    languageItemPreference.setSpannedTitle(languageItemPreference.getTitle(), getContext().getString(2131951655));
                }
                if (list3.contains(protoConfig.label)) {
                    languageItemPreference.setSpannedTitle(languageItemPreference.getTitle(), getContext().getString(2131951672));
                }
                // Only pack entries get this handler; the entries built in onCreatePreferences do
                // not.
                languageItemPreference.clickListener = new ClickHandler(this, languageItemPreference, 0);
                // The label doubles as the key, which is how findPreference later locates an entry
                // by label.
                languageItemPreference.setKey(protoConfig.label);
                languageItemPreference.setIconSpaceReserved(true);
                if (i == 1) {
                    highlightPreference(languageItemPreference);
                }
                preferenceCategory.addPreference(languageItemPreference);
            }
        }
    }

    /**
     * Gets the pack's locale tag and asks the model whether it can be downloaded. If it cannot, a
     * snackbar is shown and no state changes. Otherwise the label is kept in pendingLanguage and a
     * session event is logged with the pack's version.
     */
    public final void startDownload(LanguageItemPreference languageItemPreference) {
        String languageTag = this.languageModel.getPackState(languageItemPreference.language.label).locale.toLanguageTag();
        if (!this.languageModel.isDownloadable(languageTag)) {
            ScribeUtils.showSnackbar(getActivity());
        } else {
            this.pendingLanguage = languageItemPreference.language.label;
            AsrEventLogger.getInstance().logSession(this.pendingLanguage, this.languageModel.getPackState(this.pendingLanguage).version, 5);
        }
    }

    /**
     * -1 is RESULT_OK; the switching flag is copied from the launching intent, defaulting to true.
     * onBackPressed then closes the screen so the caller receives the result.
     */
    public final void returnResult(String str, boolean z) {
        Intent intent = new Intent();
        intent.putExtra("key_language_index", this.languageIndex);
        intent.putExtra("key_selected_language", str);
        intent.putExtra("key_downloading_language", z);
        intent.putExtra("key_language_switching_after_selecting", getActivity().getIntent().getBooleanExtra("key_language_switching_after_selecting", true));
        getActivity().setResult(-1, intent);
        getActivity().onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent = getActivity().getIntent();
        this.currentLanguage = intent.getStringExtra("key_current_language");
        this.grayedOutLanguage = intent.getStringExtra("key_gray_out_language");
        this.languageIndex = intent.getIntExtra("key_language_index", 1);
        // The model listener is added unconditionally, while the availability callback and refresh
        // depend on the flag; onDestroy mirrors both checks.
        this.languageModel.addListener(this.languageListener);
        if (FlagsWrapper.isProjectRelateIntegrated()) {
            this.languageModel.availabilityCallbacks.add(this.languageStateListener);
            this.languageModel.refreshPacks();
        }
        this.selectedPreferences = new ArrayList();
        super.onCreate(bundle);
    }

    @Override
    public final void onCreatePreferences(Bundle bundle, String str) {
        // A null root loads the whole XML hierarchy, so the categories looked up by key below
        // exist.
        setPreferencesFromResource(2132213781, null);
        this.languageManager = LanguagePreferencesManager.getInstance(getContext());
        // Pack states pass through filterPacks first, so only packs it keeps can appear in the
        // first category.
        Map filterPacks = ResponseStoreHolder.filterPacks(getContext(), this.languageModel.getPackStates());
        populateLanguages(filterPacks, this.languageManager.getAvailableLanguages(this.languageIndex));
        List<ProtoConfig> availableLanguages = this.languageManager.getAvailableLanguages(this.languageIndex);
        PreferenceGroup preferenceCategory = (PreferenceCategory) findPreference(getString(2131952792));
        for (ProtoConfig protoConfig : availableLanguages) {
            // Labels from buildRelateLanguage and buildAtypicalLanguage are skipped here; the
            // latter may get its own category below.
            if (!protoConfig.label.equals(LanguageLocaleUtils.buildRelateLanguage(getContext()).label) && !protoConfig.label.equals(LanguageLocaleUtils.buildAtypicalLanguage(getContext()).label)) {
                LanguageItemPreference languageItemPreference = new LanguageItemPreference(getContext(), protoConfig);
                languageItemPreference.setLanguageState(protoConfig.value, "", 0);
                languageItemPreference.setKey(protoConfig.label);
                languageItemPreference.setIconSpaceReserved(true);
                highlightPreference(languageItemPreference);
                preferenceCategory.addPreference(languageItemPreference);
            }
        }
        if (FlagsWrapper.isDolphinEnabled()) {
            ProtoConfig buildAtypicalLanguage = LanguageLocaleUtils.buildAtypicalLanguage(getContext());
            PreferenceCategory preferenceCategory2 = (PreferenceCategory) findPreference(getString(2131952793));
            // The lookup keeps this entry from being added twice. Its position comes from an
            // integer resource, and the category is made visible only when the entry is added.
            if (preferenceCategory2.findPreference(buildAtypicalLanguage.label) == null) {
                LanguageItemPreference languageItemPreference2 = new LanguageItemPreference(getContext(), buildAtypicalLanguage);
                languageItemPreference2.setLanguageState(buildAtypicalLanguage.value, "", 0);
                languageItemPreference2.setKey(buildAtypicalLanguage.label);
                languageItemPreference2.setIconSpaceReserved(true);
                languageItemPreference2.setOrder(getResources().getInteger(2131492867));
                highlightPreference(languageItemPreference2);
                preferenceCategory2.addPreference(languageItemPreference2);
                preferenceCategory2.setVisible(true);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops the model from calling back into a destroyed fragment.
        this.languageModel.removeListener(this.languageListener);
        if (FlagsWrapper.isProjectRelateIntegrated()) {
            this.languageModel.availabilityCallbacks.remove(this.languageStateListener);
        }
    }

    /**
     * Any state other than 2 returns the tapped label at once with the downloading flag false;
     * state 2 starts a download and keeps the screen open. Returning false leaves the framework's
     * own click handling in place.
     */
    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        LanguageItemPreference languageItemPreference = (LanguageItemPreference) preference;
        if (languageItemPreference.state == 0 || languageItemPreference.state != 2) {
            returnResult(languageItemPreference.language.label, false);
            return false;
        }
        startDownload(languageItemPreference);
        return false;
    }

    @Override
    public final void onResume() {
        // Refreshing on each resume lets pack statuses update after the user comes back to the
        // screen.
        super.onResume();
        if (FlagsWrapper.isProjectRelateIntegrated()) {
            this.languageModel.refreshPacks();
        }
    }
}
