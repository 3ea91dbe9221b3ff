/*
 * Reads the locale, the shared preference key and the language index from the launching intent,
 * then loads the saved voice name. It starts a TtsController whose state LiveDataObserver2 kind 1
 * observes; once the observed value is true, that observer fills voiceCategory with one radio
 * choice per voice. Speech is stopped whenever the screen pauses.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.PreferenceCategory;

import com.android.settingslib.widget.RadioButtonPreference;

import java.util.Locale;
import androidx.preference.PreferenceFragmentCompat;
import androidx.lifecycle.Observer;

/**
 * Fragment renders a list of Voice options for the selected language.
 */
public final class TtsVoiceSettingsFragment extends PreferenceFragmentCompat {

  private final Observer voiceObserver = new LiveDataObserver2(this, 1);

  public String savedVoiceName;
  public RadioButtonPreference selectedVoicePreference;
  public PreferenceCategory voiceCategory;
  public TtsController adapter;
  public String preferenceKey;

  public Locale locale = Locale.getDefault();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Intent intent = getActivity().getIntent();
    if (Build.VERSION.SDK_INT >= 33) {
      // API 33 and above use the typed getSerializableExtra; earlier levels cast the untyped
      // result. Without the extra, locale becomes null and replaces the default.
      locale = intent.getSerializableExtra("locale", Locale.class);
    } else {
      locale = (Locale) intent.getSerializableExtra("locale");
    }

    preferenceKey = intent.getStringExtra("shared_preference_key");
    Context context = getContext();
    savedVoiceName =
        aet.c(context).getString(preferenceKey, "");
    // The observer writes into voiceCategory, which onCreatePreferences assigns during
    // super.onCreate.
    adapter = new TtsController(getActivity());
    adapter.observe(getActivity(), voiceObserver);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.tts_voice_preferences, null);
    Intent intent = getActivity().getIntent();
    int languageIndex = intent.getIntExtra("key_language_index", 1);
    voiceCategory =
        (PreferenceCategory) findPreference(getString(R.string.voices_preference_category));
    // Slot 1 gets the primary explanation; any other index gets the secondary one.
    voiceCategory.setSummary(
        languageIndex == 1
            ? R.string.tts_voice_list_primary_explanation
            : R.string.tts_voice_list_secondary_explanation);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops only when speech is playing, so pausing a silent screen makes no engine call.
    if (adapter.isSpeaking()) {
      adapter.stop();
    }
  }
}
