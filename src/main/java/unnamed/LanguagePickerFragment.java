/*
 * Shows a preference screen where the user picks a language, then hands the choice back to the
 * calling activity. onCreate reads a slot index and the current language from the launching intent
 * and loads the matching language list from the catalog. onCreatePreferences inflates the screen,
 * sets the header text by that index, finds the voice and download categories and starts observing
 * the speech manager's state. A tap on any preference returns its key and the index as the result
 * and closes the screen. onDestroy shuts the manager down.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import java.util.List;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

public final class LanguagePickerFragment extends PreferenceFragmentCompat {
    private int selectedIndex;
    private String currentLanguage;
    public TtsManager modelManager;
    public PreferenceCategory voiceCategory;
    public PreferenceCategory downloadCategory;
    private LanguagePreferencesManager languageCatalog;
    public List languages;
    private final Observer modelListener = new PreferenceChangeHandler(this, 3);

    // Builds a preference for one language; the current language gets an extra icon.
    public final Preference createLanguagePreference(String label, String language) {
        Preference preference;
        preference = new Preference(this.getContext());
        preference.setTitle(label);
        preference.setKey(language);
        preference.setIconSpaceReserved(true);
        // The key set above is what onPreferenceTreeClick returns. The match uses equals, so a
        // null currentLanguage marks no row.
        if (language.equals(this.currentLanguage)) {
            preference.setIcon(2131232344);
        }
        return preference;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.modelManager = new TtsManager(this.getActivity());
        this.languageCatalog = LanguagePreferencesManager.getInstance(this.getContext());
        FragmentActivity activity = this.getActivity();
        Intent intent = activity.getIntent();
        // The index defaults to 1 when the extra is absent. The same value picks the header text
        // and is sent back in the result.
        this.selectedIndex = intent.getIntExtra("key_language_index", 1);
        this.currentLanguage = intent.getStringExtra("key_current_language");
        this.languages = this.languageCatalog.getAvailableLanguages(this.selectedIndex);
        // modelManager and the index must be set before super.onCreate, because
        // PreferenceFragmentCompat calls onCreatePreferences from there, and that method reads
        // both.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        this.setPreferencesFromResource(2132213792, null);
        Preference header = this.findPreference(this.getString(2131952956));
        String headerText;
        if (this.selectedIndex == 1) {
            headerText = this.getString(2131953476);
        } else {
            headerText = this.getString(2131953481);
        }
        header.setSummary(headerText);
        PreferenceCategory voiceCat = (PreferenceCategory) this.findPreference(this.getString(2131952797));
        this.voiceCategory = voiceCat;
        this.downloadCategory = (PreferenceCategory) this.findPreference(this.getString(2131952787));
        this.modelManager.observeState(this.getActivity(), this.modelListener);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("key_language_index", this.selectedIndex);
        resultIntent.putExtra("key_selected_language", preference.getKey());
        // -1 is RESULT_OK. onBackPressed then closes the picker, and returning false leaves the
        // default click handling in place.
        this.getActivity().setResult(-1, resultIntent);
        this.getActivity().onBackPressed();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The speech engine connection made in onCreate ends with the picker.
        this.modelManager.shutdown();
    }
}
