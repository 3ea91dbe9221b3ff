/*
 * Shows the primary and secondary language entries of the TTS settings and routes taps on them. A
 * tap opens the voice list when the engine has the language, or otherwise the language picker
 * launched for a result. A secondary slot holding the fallback language opens a no-language dialog
 * instead. updateLanguagePreference sets each entry's title to the language name and its summary
 * to the roman-numbered position of the saved voice, storing the first voice when none matches.
 * refreshPreferences runs on resume only while needsRefresh is true.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.Voice;

import androidx.preference.Preference;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsLanguagePreferenceActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsVoiceSettingsActivity;

import java.util.OptionalInt;
import java.util.stream.IntStream;

import java.util.Locale;
import androidx.preference.PreferenceFragmentCompat;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.common.collect.ImmutableList;

/** Fragment renders the TTS language settings screen. */
public final class TtsSettingsFragment extends PreferenceFragmentCompat {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsLanguageSettingsFragment");

  /**
   * Registered as a field initializer, so registration happens during construction, before the
   * fragment is created, as registerForActivityResult requires. onDestroy unregisters it.
   */
  private final ActivityResultLauncher activityLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 7));

  public TtsManager preferenceAdapter;
  public LanguagePreferencesManager repository;
  public boolean needsRefresh = false;
  /**
   * Observes the engine state once onCreatePreferences attaches it, with the activity as lifecycle
   * owner.
   */
  private final Observer voiceChangeObserver = new ValueChangeObserver(this, 20);

  /** Opens the voice settings if the language is available, else the language picker. */
  private void openLanguageOrVoiceSettings(int languageIndex) {
    // languageIndex is the slot number: 1 for primary, 2 for secondary.
    LanguageInfo language = repository.getLanguage(languageIndex);
    if (preferenceAdapter.isLanguageAvailable(Locale.forLanguageTag(language.language))) {
      // The extras sent here are the ones TtsVoiceSettingsFragment reads: the slot index, the
      // locale, and the per-slot shared preference key, which is formatted with the slot number.
      startActivity(
          new Intent(getActivity(), TtsVoiceSettingsActivity.class)
              .putExtra("key_language_index", languageIndex)
              .putExtra(
                  "locale", Locale.forLanguageTag(repository.getLanguage(languageIndex).language))
              .putExtra(
                  "shared_preference_key",
                  getString(R.string.tts_voice_preferences_key, languageIndex)));
    } else {
      // The picker receives the slot and the current language as a normalized tag, which
      // TtsLanguageListFragment compares with each option's key to mark the current choice.
      Bundle intentExtras = new Bundle();
      intentExtras.putInt("key_language_index", languageIndex);
      intentExtras.putString(
          "key_current_language",
          LanguageNames.toLocale(repository.getLanguage(languageIndex).language).toLanguageTag());
      activityLauncher.launch(
          new Intent(getActivity(), TtsLanguagePreferenceActivity.class).putExtras(intentExtras));
    }
  }

  private void updateLanguagePreference(
      int languageIndex, String languagePreferenceKey) {
    LanguageInfo languageInfo = repository.getLanguage(languageIndex);
    Preference languagePreference = findPreference(languagePreferenceKey);
    languagePreference.setTitle(languageInfo.displayName);
    if (!repository.createFallbackLanguage().language.equals(languageInfo.language)) {
      Locale language = Locale.forLanguageTag(languageInfo.language);
      if (preferenceAdapter.isLanguageAvailable(language)) {
        ImmutableList voices =
            VoiceUtils.getVoicesForLanguage(language, preferenceAdapter.getVoices());
        SharedPreferences prefs = AppPreferences.c(getContext());
        String voiceSetting = prefs.getString(
            getString(R.string.tts_voice_preferences_key, languageIndex), "");
        // Finds the first voice whose name equals the saved one. For voices [a, b, c] with saved
        // "b", the index is 1 and the summary shows toRoman(2). With no match, the summary shows
        // toRoman(1).
        OptionalInt defaultIndex = IntStream.range(0, voices.size()).filter(new VoiceNamePredicate(voices, voiceSetting)).findFirst();
        languagePreference.setSummary(
            getString(R.string.tts_voice_name, VoiceUtils.toRoman(1 + defaultIndex.orElse(0))));
        // With no match, the first voice's name is saved under the slot's key, so the stored
        // setting agrees with the "1" shown in the summary.
        if (defaultIndex.isEmpty()) {
          AppPreferences.c(getContext())
              .edit()
              .putString(
                  getString(R.string.tts_voice_preferences_key, languageIndex),
                  ((Voice) voices.get(0)).getName())
              .apply();
        }
      } else {
        // The language is not installed in the engine, so no voice can be listed.
        languagePreference.setSummary(getString(R.string.tts_voice_name_unavailable));
      }
    } else {
      languagePreference.setSummary(null);
    }
  }

  public void refreshPreferences() {
    updateLanguagePreference(1, getString(R.string.primary_language_preference_key));
    updateLanguagePreference(2, getString(R.string.secondary_language_preference_key));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Created before super.onCreate, because PreferenceFragmentCompat calls onCreatePreferences
    // from onCreate, and that uses preferenceAdapter.
    preferenceAdapter = new TtsManager(getActivity());
    repository = LanguagePreferencesManager.getInstance(getActivity());
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.tts_settings_preferences, null);
    preferenceAdapter.observeState(getActivity(), voiceChangeObserver);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    activityLauncher.unregister();
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // Only the two language keys act; any other preference falls through to the false result.
    if (getString(R.string.primary_language_preference_key).equals(preference.getKey())) {
      openLanguageOrVoiceSettings(1);
    } else if (getString(R.string.secondary_language_preference_key).equals(preference.getKey())) {
      LanguageInfo secondary = repository.getLanguage(2);
      // A secondary slot holding the fallback language gets the dialog rather than the voice list
      // or picker.
      if (repository.createFallbackLanguage().language.equals(secondary.language)) {
        try {
          Context context = getContext();
          // The flags make an existing instance of the dialog activity come to the top and receive
          // the intent, clearing anything above it, instead of stacking a second copy.
          PendingIntentFactory.create(
                  context,
                  0,
                  new Intent(Intent.ACTION_MAIN)
                      .setClassName(
                          context.getPackageName(),
                          "com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsNoLanguageDialogActivity")
                      .setFlags(
                          Intent.FLAG_ACTIVITY_SINGLE_TOP
                              | Intent.FLAG_ACTIVITY_NEW_TASK
                              | Intent.FLAG_ACTIVITY_CLEAR_TOP))
              .send();
        } catch (PendingIntent.CanceledException exception) {
          // A cancelled pending intent is only logged; the click still returns false.
          logger
              .atWarning()
              .withCause(exception)
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsLanguageSettingsFragment",
                  "onPreferenceTreeClick",
                  111,
                  "TtsLanguageSettingsFragment.java")
              .log("Exception occurred while sending pending intent.");
        }
      } else {
        openLanguageOrVoiceSettings(2);
      }
    }
    // False reports the click as not consumed.
    return false;
  }

  @Override
  public void onResume() {
    // Refreshed before super.onResume, so the entries are current when the screen resumes.
    if (needsRefresh) {
      refreshPreferences();
    }
    super.onResume();
  }
}
