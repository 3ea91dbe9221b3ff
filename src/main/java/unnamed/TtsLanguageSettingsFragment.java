/*
 * Shows the primary and secondary TTS language preferences, each titled with its selected language
 * and summarised with its chosen voice, and opens voice or language pickers when tapped.
 * updatePreference picks each summary: a disabled slot gets none, and an unavailable language gets
 * a fixed string. An available language gets a voice summary either at once or, when
 * FlagsWrapper.isVibrationFeedbackEnabled() is true, after an asynchronous voice model check. That
 * check's future is kept per slot and cancelled when replaced or on destroy. The TtsManager and
 * language repository are built in onCreate before super.onCreate, and updateSummaries reruns on
 * resume while refreshOnResume is set.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.speech.tts.Voice;

import androidx.preference.Preference;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsLanguagePreferenceActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsVoiceSettingsActivity;

import java.util.OptionalInt;
import java.util.stream.IntStream;

import java.util.Locale;
import androidx.preference.PreferenceManager;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

/**
 * Fragment for managing TTS language settings.
 *
 * <p>This fragment allows users to select and configure language preferences for text-to-speech
 * (TTS) functionality. It loads the necessary preferences from a resource file and provides
 * settings for primary and secondary languages.
 */
public final class TtsLanguageSettingsFragment extends androidx.preference.PreferenceFragmentCompat {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsLanguageSettingsFragment");

  /** How to deal with TTS (Text-to-Speech). */
  public TtsManager ttsHelper;

  /** Manager for handling language repositories. */
  public LanguagePreferencesManager languageRepository;

  /** Flag to indicate whether to refresh the summaries on resume. */
  public boolean refreshOnResume = false;

  /**
   * Registered as a field initializer so the launcher exists before the fragment is created, as
   * the activity result API requires; results go to an ActivityResultHandler with code 9.
   */
  private final ActivityResultLauncher voiceResultLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 9));

  /**
   * Latest availability check per slot: primary for index 1, secondary for any other index, kept
   * so a newer check or onDestroy can cancel it.
   */
  private ListenableFuture primaryCheckFuture;
  private ListenableFuture secondaryCheckFuture;

  /**
   * Sets the preference titled by key from the selected language's value; findPreference must find
   * it, otherwise setTitle throws a NullPointerException.
   */
  private void updatePreference(int languageIndex, String key) {
    ProtoConfig languageSetting = languageRepository.getSelectedLanguage(languageIndex);
    Preference primaryVoicePreference = findPreference(key);
    primaryVoicePreference.setTitle(languageSetting.value);
    // A label equal to the repository's disabled option marks the slot as turned off, and its
    // summary is cleared.
    if (!languageRepository.getDisabledOption().label.equals(languageSetting.label)) {
      Locale locale = Locale.forLanguageTag(languageSetting.label);
      if (ttsHelper.isLanguageAvailable(locale)) {
        if (FlagsWrapper.isVibrationFeedbackEnabled()) {
          ListenableFuture future = ttsHelper.isVoiceModelAvailable(locale);
          if (languageIndex == 1) {
            if (primaryCheckFuture != null) {
              // cancel(false) does not interrupt a running check; the replaced future just
              // completes as cancelled.
              primaryCheckFuture.cancel(false);
            }
            primaryCheckFuture = future;
          } else {
            if (secondaryCheckFuture != null) {
              secondaryCheckFuture.cancel(false);
            }
            secondaryCheckFuture = future;
          }
          // directExecutor runs LocaleDownloadCallback on whichever thread completes the future,
          // with the preference, slot and locale it needs to update.
          Futures.addCallback(
              future,
              new LocaleDownloadCallback(this, primaryVoicePreference, languageIndex, locale),
              com.google.common.util.concurrent.MoreExecutors.directExecutor());
        } else {
          updateVoiceSummary(getContext(), primaryVoicePreference, languageIndex, locale, false);
        }
      } else {
        // The language itself is unavailable, so no voice lookup is attempted.
        primaryVoicePreference.setSummary(getString(2131953493));
      }
    } else {
      primaryVoicePreference.setSummary(null);
    }
  }

  /** Updates the titles to represent the users current preferences. */
  public void updateSummaries() {
    // Slot 1 is primary and slot 2 secondary; the same numbers format the per-slot voice
    // preference keys.
    updatePreference(1, getString(2131952962));
    updatePreference(2, getString(2131952963));
  }

  /** Updates the voice summary of the given preference. */
  public void updateVoiceSummary(
      Context context, Preference preference, int languageType, Locale locale, boolean preCache) {
    // A detached fragment passes a null context, and nothing is updated then.
    if (context == null) {
      return;
    }
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    String key = context.getString(2131952966, languageType);
    // The saved voice name for the slot is read from default shared preferences, and an empty
    // string means none has been saved.
    String currentVoiceValue = preferences.getString(key, "");
    // Yields the locale's star voices only when the flag and preCache are both true and some
    // exist, and otherwise its non-star voices.
    ImmutableList voices =
        VoiceUtils.partitionVoices(
            locale,
            ttsHelper.getVoices(),
            FlagsWrapper.isVibrationFeedbackEnabled(),
            preCache);
    String summary;
    if (!voices.isEmpty()) {
      // Position of the first voice that VoiceNameFilter matches against the saved value.
      OptionalInt i =
          IntStream.range(0, voices.size())
              .filter(new VoiceNameFilter(voices, currentVoiceValue))
              .findFirst();
      if (i.isPresent()) {
        int index = i.getAsInt();
        summary = ((Voice) voices.get(index)).getName();
      } else {
        // With no match, the first voice becomes the fallback, or under flag and preCache the
        // first whose name contains "star13"; its name is written back under the same key.
        Voice defaultVoice = (Voice) voices.get(0);
        if (FlagsWrapper.isVibrationFeedbackEnabled() && preCache) {
          for (int j = 0; j < voices.size(); j++) {
            Voice voice = (Voice) voices.get(j);
            String name = voice.getName();
            if (name.contains("star13")) {
              defaultVoice = voice;
              break;
            }
          }
        }
        summary = defaultVoice.getName();
        // Save the preference.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(2131952966, languageType), summary).apply();
      }
      Resources resources = context.getResources();
      String[] voiceStrings = resources.getStringArray(2130903049);
      String[] starNames = resources.getStringArray(2130903050);
      resources.getStringArray(2130903051);
      int starIndex;
      if (FlagsWrapper.isVibrationFeedbackEnabled() && preCache) {
        // ErrorTypes.indexOf finds the summary's position in the first array, and the second array
        // at that position supplies the shown text; any other position falls through to the
        // numeral.
        starIndex = ErrorTypes.indexOf(summary, voiceStrings);
      } else {
        starIndex = -1;
      }
      if (starIndex != -1 && starIndex < starNames.length) {
        preference.setSummary(starNames[starIndex]);
      } else {
        // The summary shows the voice's position as a roman numeral.
        int selectedRomanIndex = 1;
        if (i.isPresent()) {
          selectedRomanIndex = i.getAsInt() + 1;
        }
        String voiceRoman = VoiceUtils.toRoman(selectedRomanIndex);
        summary = context.getString(2131953488, voiceRoman);
        preference.setSummary(summary);
      }
    } else {
      // No voices found.
      summary = context.getString(2131953493);
      preference.setSummary(summary);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    // These must be set before super.onCreate, which builds the preferences and so reaches
    // onCreatePreferences; the static voice and availability caches are cleared first so fresh
    // voices load.
    ttsHelper = new TtsManager(getActivity());
    // Clears the cached voices so that the latest ones are loaded.
    TtsManager.cachedVoices = null;
    TtsModelManager.clearAvailabilityCache();
    languageRepository = LanguagePreferencesManager.getInstance(getActivity());
    super.onCreate(bundle);
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(2132213793, null);
    // ttsHelper already exists here, and TTS state changes reach ttsStateListener.
    ttsHelper.observeState(getActivity(), ttsStateListener);
  }

  /**
   * Initialized at construction, so it is ready before onCreatePreferences registers it.
   */
  private final Observer ttsStateListener =
      new PreferenceChangeHandler(this, 4);

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels both pending checks, then unregisters the launcher and shuts the TTS helper down.
    if (primaryCheckFuture != null) {
      primaryCheckFuture.cancel(false);
    }
    if (secondaryCheckFuture != null) {
      secondaryCheckFuture.cancel(false);
    }
    voiceResultLauncher.unregister();
    ttsHelper.shutdown();
  }

  private void openVoiceSettings(int index) {
    ProtoConfig languageSetting = languageRepository.getSelectedLanguage(index);
    // An available language opens voice settings with the slot, locale and preference key.
    // Otherwise the language picker is launched for a result with the current language tag
    // normalized through parseLocale.
    if (ttsHelper.isLanguageAvailable(Locale.forLanguageTag(languageSetting.label))) {
      Intent intent = new Intent(getActivity(), TtsVoiceSettingsActivity.class);
      intent.putExtra("key_language_index", index);
      intent.putExtra(
          "locale",
          Locale.forLanguageTag(languageRepository.getSelectedLanguage(index).label));
      intent.putExtra(
          "shared_preference_key",
          getString(2131952966, index));
      startActivity(intent);
    } else {
      Bundle extras = new Bundle();
      extras.putInt("key_language_index", index);
      extras.putString(
          "key_current_language",
          LanguageLocaleUtils.parseLocale(
                  languageRepository.getSelectedLanguage(index).label)
              .toLanguageTag());
      Intent intent = new Intent(getActivity(), TtsLanguagePreferenceActivity.class);
      intent.putExtras(extras);
      voiceResultLauncher.launch(intent);
    }
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // The primary slot always opens voice settings, and the secondary does so only when it is not
    // disabled.
    if (getString(2131952962).equals(preference.getKey())) {
      openVoiceSettings(1);
    } else if (getString(2131952963).equals(preference.getKey())) {
      ProtoConfig languageSetting = languageRepository.getSelectedLanguage(2);
      if (languageRepository.getDisabledOption().label.equals(languageSetting.label)) {
        try {
          Context context = getContext();
          // A disabled secondary instead sends a pending intent for the no-language dialog
          // activity in this package, and a CanceledException from send is logged as a warning.
          Intent intent = new Intent(Intent.ACTION_MAIN)
              .setClassName(
                  context.getPackageName(),
                  "com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsNoLanguageDialogActivity")
              .setFlags(872415232);
          PendingIntent pendingIntent = PendingIntents.getActivity(context, 0, intent, 201326592);
          pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
          ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withCause(e)).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsLanguageSettingsFragment", "onPreferenceTreeClick", 135, "TtsLanguageSettingsFragment.java")).log("Exception occurred while sending pending intent.");
        }
      } else {
        openVoiceSettings(2);
      }
    }
    // Returning false leaves the click to the default preference handling as well.
    return false;
  }

  @Override
  public void onResume() {
    // Summaries refresh before super.onResume, and only while refreshOnResume is set.
    if (refreshOnResume) {
      updateSummaries();
    }
    super.onResume();
  }
}
