package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import java.util.List;
import androidx.preference.PreferenceFragmentCompat;
import androidx.lifecycle.Observer;

/** Fragment that renders a list of language options. */
public final class TtsLanguageListFragment extends PreferenceFragmentCompat {

  private final Observer languageChangeObserver = new ValueChangeObserver(this, 19);

  public TtsManager languageAdapter;

  private String currentLanguage;

  private LanguagePreferencesManager languageRepository;

  /* The currently available language options. */
  public List languages;

  // Index of the language being configured.
  private int languageIndex;

  public PreferenceCategory languageCategory;

  public PreferenceCategory otherCategory;

  /**
   * Create an Android preference object.
   *
   * @param languageDisplayName The user-facing name of the language.
   * @param language The code of the language, used as the preference key.
   * @return A preference object for this language setting.
   */
  public Preference createLanguagePreference(String languageDisplayName, String language) {
    Preference preference = new Preference(getContext());
    preference.setTitle(languageDisplayName);
    // This is the key returned as the selected language.
    preference.setKey(language);
    preference.setIconSpaceReserved(true);
    // The check icon marks the language passed in as key_current_language; the match is an exact
    // string comparison.
    if (language.equals(currentLanguage)) {
      preference.setIcon(R.drawable.ic_check_circle);
    }
    return preference;
  }

  /**
   * onCreatePreferences reads languageIndex and subscribes languageAdapter, so both are set before
   * super.onCreate. A missing key_language_index defaults to 1, the primary slot.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    languageAdapter = new TtsManager(getActivity());
    languageRepository = LanguagePreferencesManager.getInstance(getContext());
    Intent intent = getActivity().getIntent();
    languageIndex = intent.getIntExtra("key_language_index", 1);
    currentLanguage = intent.getStringExtra("key_current_language");
    languages = languageRepository.getAvailableLanguages(languageIndex);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.tts_language_preferences, null);
    // Index 1 gets the primary explanation; any other index gets the secondary one.
    findPreference(getString(R.string.language_info_preference))
        .setSummary(
            languageIndex == 1
                ? getString(R.string.tts_language_list_primary_explanation)
                : getString(R.string.tts_language_list_secondary_explanation));
    languageCategory =
        (PreferenceCategory) findPreference(getString(R.string.languages_preference_category));
    otherCategory =
        (PreferenceCategory) findPreference(getString(R.string.more_languages_preference_category));
    languageAdapter.observeState(getActivity(), languageChangeObserver);
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    Intent data = new Intent();
    // The index is echoed back so the caller knows which language slot the selection belongs to.
    data.putExtra("key_language_index", languageIndex);
    data.putExtra("key_selected_language", preference.getKey());
    getActivity().setResult(Activity.RESULT_OK, data);
    // Every click closes the picker right after the result is set.
    getActivity().onBackPressed();
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The speech engine connection made in onCreate ends with the list.
    languageAdapter.shutdown();
  }
}
