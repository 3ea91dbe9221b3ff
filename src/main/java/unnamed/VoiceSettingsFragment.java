/*
 * Lists text-to-speech voices for one locale as selectable rows split into categories, and saves
 * the chosen voice name in the app preferences. onCreate reads the locale, the preference key and
 * the stored name from the intent and the preferences, then creates TtsManager with its observers.
 * onCreatePreferences loads the XML and hides every category. populateVoices rebuilds the rows
 * from the manager's voices and, when no row matches the stored name, saves a fallback choice. A
 * preview either speaks right away or waits on a delayed runnable and an audio playback callback.
 * stopPreview, onPause and onDestroy tear that state down.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.android.settingslib.widget.SelectorWithWidgetPreference;

import java.time.Instant;
import java.util.Objects;

import java.util.Locale;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

/** Voice preference fragment of voice settings panel. */
public final class VoiceSettingsFragment extends PreferenceFragmentCompat implements cqp {

  private static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsVoiceSettingsFragment");

  /**
   * The row currently treated as selected; it stays null until populateVoices or a click sets it.
   */
  public SelectorWithWidgetPreference selectedPreference;

  /**
   * Loaded in onCreate, with an empty default, and matched against voice names when rows are
   * built.
   */
  public String selectedVoiceName;

  /**
   * Comes from the intent extra "shared_preference_key"; every write of the chosen voice uses this
   * key.
   */
  public String prefKey;

  private PreferenceCategory firstCategory;

  private PreferenceCategory secondCategory;

  private PreferenceCategory defaultCategory;

  private PreferenceCategory unavailableCategory;

  private Preference ttsSettingsPreference;

  /**
   * Replaced in onCreate by the intent's "locale" extra; it is used to partition the voices and to
   * localise the preview text.
   */
  public Locale locale = Locale.getDefault();

  private TtsDownloadingToastController lifecycleObserver;

  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public Runnable previewRunnable;

  private AudioManager.AudioPlaybackCallback playbackCallback;

  /**
   * previewPreference, previewKey and previewTextLength are set together in playPreview and
   * cleared together when a preview stops or fails.
   */
  public SelectorWithWidgetPreference previewPreference;

  public String previewKey;

  public int previewTextLength;

  public ListenableFuture previewTask;

  /**
   * Commercial keys in this set go to the first category; keys in the next set go to the second
   * category.
   */
  static final ImmutableSet firstGroupVoices = ImmutableSet.of(
                                        "star08",
                                        "star02",
                                        "star16",
                                        "star12");
  static final ImmutableSet secondGroupVoices = ImmutableSet.of(
                                         "star05",
                                         "star13",
                                         "star04",
                                         "star11");

  /**
   * Registered as an utterance listener in onCreate and removed in onDestroy, before the manager
   * shuts down.
   */
  private final DownloadObserver voiceSetListener = new TtsCallback(this, 0);

  private final Observer activityCallback = new PreferenceChangeHandler(this, 5);

  public TtsManager voiceManager;

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.tts_voice_settings, null);

    // 从 Intent 中获取语言类型。默认使用第一种语言 (index 1)
    Intent intent = getActivity().getIntent();
    // Defaults to 1 when the extra is missing. Only 1 picks the lang1 title; any other value picks
    // lang2.
    int languageType = intent.getIntExtra("key_language_index", 1);

    defaultCategory = findPreference(getString(R.string.preference_category_key));
    firstCategory = findPreference(getString(R.string.preference_first_group_key));
    secondCategory = findPreference(getString(R.string.preference_second_group_key));
    unavailableCategory = findPreference(getString(R.string.preference_unavailable_category_key));
    ttsSettingsPreference = findPreference(getString(R.string.preference_tts_settings_key));

    Preference defaultCategory = this.defaultCategory;
    if (defaultCategory != null) {
      defaultCategory.setTitle(
          languageType == 1
              ? R.string.fixed_category_title_lang1
              : R.string.fixed_category_title_lang2);
    }

    // Starts with the categories empty and hidden until populateVoices fills them.
    initCategories();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Intent activityIntent = getActivity().getIntent();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      locale = activityIntent.getSerializableExtra("locale", Locale.class);
    } else {
      locale = (Locale) activityIntent.getSerializableExtra("locale");
    }

    prefKey = activityIntent.getStringExtra("shared_preference_key");

    selectedVoiceName = AppPreferences.getPreferences(getContext()).getString(prefKey, "");

    voiceManager = new TtsManager(getActivity());
    voiceManager.observeState(getActivity(), activityCallback);
    voiceManager.addUtteranceListener(voiceSetListener);

    // Called after the fields above are set; PreferenceFragmentCompat's onCreate is where
    // onCreatePreferences runs.
    super.onCreate(savedInstanceState);

    // The downloading-toast observer is attached only when the flag is on and the host is an
    // AppCompatActivity.
    if (FlagsWrapper.isVibrationFeedbackEnabled()) {
      FragmentActivity activity = getActivity();
      if (activity instanceof AppCompatActivity) {
        lifecycleObserver = new TtsDownloadingToastController((AppCompatActivity) activity, voiceManager);
        getLifecycle().addObserver(lifecycleObserver);
      }
    }
  }

  /**
   * Stops the preview and any TTS playback.
   */
  @Override
  public void onPause() {
    super.onPause();
    stopPreview();
    // stopPreview stops speech only while a preview row is tracked, so any other playback is
    // stopped here.
    if (voiceManager.isSpeaking()) {
      voiceManager.stopSpeaking();
    }
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    if (getString(R.string.preference_tts_settings_key).equals(preference.getKey())) {
      stopPreview();
      try {
        Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        LOGGER.atSevere().withCause(e)
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsVoiceSettingsFragment",
                "onPreferenceTreeClick", 348, "TtsVoiceSettingsFragment.java")
            .log("TTS settings activity not found");
      }
      // Returning true marks the click as handled, whether or not the settings activity was found.
      return true;
    }

    return super.onPreferenceTreeClick(preference);
  }

  public static Voice getVoiceFromPreference(SelectorWithWidgetPreference preference) {
    // populateVoices stores the voice under "voice" in the Bundle returned by r().
    Bundle b = preference.r();
    // Before API 33 the untyped getParcelable is used with a cast; from API 33 the typed overload
    // is used.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      return (Voice) b.getParcelable("voice");
    }
    return b.getParcelable("voice", Voice.class);
  }

  private static void resetCategory(PreferenceCategory category) {
    if (category != null) {
      // Cleared categories are hidden; addPreferenceToCategory shows a category again when a row
      // arrives, so empty categories stay hidden.
      category.removeAll();
      category.setVisible(false);
    }
  }

  private static void addPreferenceToCategory(
      PreferenceCategory category, SelectorWithWidgetPreference preference) {
    if (category != null) {
      category.addPreference(preference);
      category.setVisible(true);
    }
  }

  private void initCategories() {
    firstCategory = findPreference(getString(R.string.preference_first_group_key));
    secondCategory = findPreference(getString(R.string.preference_second_group_key));
    defaultCategory = findPreference(getString(R.string.preference_category_key));
    unavailableCategory = findPreference(getString(R.string.preference_unavailable_category_key));
    ttsSettingsPreference = findPreference(getString(R.string.preference_tts_settings_key));

    resetCategory(firstCategory);
    resetCategory(secondCategory);
    resetCategory(defaultCategory);

    // These two rows are hidden but not cleared; populateVoices shows them again when premium
    // voices exist.
    if (unavailableCategory != null) unavailableCategory.setVisible(false);
    if (ttsSettingsPreference != null) ttsSettingsPreference.setVisible(false);
  }



  public void playPreview(SelectorWithWidgetPreference preference, Voice voice) {
    String previewText = TtsManagerHelper.getLocalizedString(getContext(), locale.toLanguageTag(), R.string.voice_preview_message);
    // An empty or null localised string gives a length of 0.
    previewTextLength = !TextUtils.isEmpty(previewText) ? previewText.length() : 0;
    previewPreference = preference;
    // The key combines the voice name with the current epoch milliseconds, so each preview press
    // gets its own utterance key.
    previewKey = "preview_" + voice.getName() + "_" + Instant.now().toEpochMilli();

    Context context = getContext();
    // With no context, or when shouldAwaitPlayback is false, the text is spoken immediately
    // without waiting on audio playback.
    if (context == null || !SoundEventRegistry.shouldAwaitPlayback(context)) {
      playPreviewFallback(previewText, previewKey, preference);
      return;
    }

    preference.ah(1);

    AudioManager audioManager =
        context.getSystemService(AudioManager.class);
    if (audioManager == null) {
      playPreviewFallback(previewText, previewKey, preference);
      return;
    }

    // A TaskRunnable holding the key, row and text is posted after 1000 ms, and a PlaybackCallback
    // is registered on the same main handler. Both are kept in fields so cancelPreviewCallbacks
    // can remove them.
    previewRunnable = new TaskRunnable(this, previewKey, preference, previewText, 4);
    playbackCallback =
        new PlaybackCallback(this);

    Handler handler = mainHandler;
    handler.postDelayed(previewRunnable, 1000L);
    audioManager.registerAudioPlaybackCallback(playbackCallback, handler);
  }

  public void playPreviewFallback(
      String previewText, String previewKey, SelectorWithWidgetPreference preference) {
    int result = voiceManager.speak(previewText, previewKey);
    // On a failed speak call, the row reverts with ah(0), the preview state is cleared and a
    // snackbar is shown. On success the state stays until stopPreview.
    if (result != TextToSpeech.SUCCESS) {
      preference.ah(0);
      previewPreference = null;
      this.previewKey = null;
      previewTextLength = 0;
      showSnackbar();
    }
  }

  public void stopPreview() {
    // Callbacks are cancelled before the null check, so a pending delayed start cannot fire even
    // when no row is tracked.
    cancelPreviewCallbacks();

    SelectorWithWidgetPreference selected = previewPreference;
    if (selected == null) {
      return;
    }

    voiceManager.stopSpeaking();
    selected.ah(0);

    previewPreference = null;
    previewKey = null;
    previewTextLength = 0;
  }

  public void cancelPreviewCallbacks() {
    Runnable runnable = previewRunnable;
    if (runnable != null) {
      mainHandler.removeCallbacks(runnable);
      previewRunnable = null;
    }

    Context context = getContext();
    AudioManager.AudioPlaybackCallback callback = playbackCallback;
    if (callback == null || context == null) {
      return;
    }

    AudioManager audioManager =
        context.getSystemService(AudioManager.class);
    if (audioManager != null) {
      audioManager.unregisterAudioPlaybackCallback(callback);
    }
    playbackCallback = null;
  }

  public void populateVoices(boolean allowPremium) {
    // Reading resources and finding preferences need an attached fragment.
    if (getContext() == null || !isAdded()) {
      return;
    }

    stopPreview();

    // The old selection and rows are cleared first, so rows from an earlier call do not remain.
    selectedPreference = null;
    initCategories();

    Resources resources = getResources();
    // The three arrays are read by the same index; names and summaries may be shorter than the
    // keys, which the loop handles.
    String[] commercialVoiceKeys = resources.getStringArray(R.array.commercial_tts_voice_keys);
    String[] names = resources.getStringArray(R.array.commercial_tts_voice_names);
    String[] summary = resources.getStringArray(R.array.commercial_tts_voice_summary);

    Set voices = voiceManager.getVoices();
    ImmutableList partitionedVoices;
    // A null voice set gives no rows and no selection, and leaves every category hidden.
    if (voices == null) {
      partitionedVoices = ImmutableList.of();
    } else {
      partitionedVoices =
          VoiceUtils.partitionVoices(
              locale, voices, FlagsWrapper.isVibrationFeedbackEnabled(), allowPremium);
    }

    SelectorWithWidgetPreference star13Preference = null;
    String star13Name = null;
    int internalRomanId = 1;
    boolean hasPremiumVoices = false;

    for (int i = 0; i < partitionedVoices.size(); i++) {
      Voice voice = (Voice) partitionedVoices.get(i);
      String name = voice.getName();
      // A voice is premium only when the flag is on, allowPremium is true and its name contains
      // "-star".
      boolean isPremium = FlagsWrapper.isVibrationFeedbackEnabled() && allowPremium && voice.getName().contains("-star");
      hasPremiumVoices |= isPremium;

      SelectorWithWidgetPreference preference =
          new SelectorWithWidgetPreference(getContext(), null);
      preference.d = 1;
      preference.d();

      preference.e = new ClickHandler(this, preference, voice, 4);
      preference.d();

      preference.c = this;
      // Storing the voice here lets getVoiceFromPreference and clicks recover it from the row.
      preference.r().putParcelable("voice", voice);
      preference.M(i + 1);

      // If several names contain "star13", the last one is kept as the preferred fallback.
      if (isPremium && name.contains("star13")) {
        star13Preference = preference;
        star13Name = name;
      }

      int commercialVoiceIndex;
      // A lookup result of -1, or a voice that is not premium, sends the row to the default
      // category with a generated title.
      if (isPremium
          && (commercialVoiceIndex = ErrorTypes.indexOf(voice.getName(), commercialVoiceKeys)) != -1) {
        if (commercialVoiceIndex < names.length) {
          preference.Q(names[commercialVoiceIndex]);
        } else {
          // The counter is shared with non-premium rows: the first generated title uses
          // toRoman(1), the next toRoman(2), and so on.
          preference.Q(getString(R.string.tts_voice_title, VoiceUtils.toRoman(internalRomanId++)));
        }
        if (commercialVoiceIndex < summary.length) {
          preference.n(summary[commercialVoiceIndex]);
        }
        preference.M(commercialVoiceIndex);

        String optionKey = commercialVoiceKeys[commercialVoiceIndex];
        PreferenceCategory targetCategory;
        // For example, "star08" goes to the first category when it exists. "star05" goes to the
        // second category, or to the default if the second is missing. Any other key goes to the
        // default.
        if (firstGroupVoices.contains(optionKey) && firstCategory != null) {
          targetCategory = firstCategory;
        } else if (secondGroupVoices.contains(optionKey)) {
          targetCategory = secondCategory != null ? secondCategory : defaultCategory;
        } else {
          targetCategory = defaultCategory;
        }
        addPreferenceToCategory(targetCategory, preference);
      } else {
        preference.Q(getString(R.string.tts_voice_title, VoiceUtils.toRoman(internalRomanId++)));
        addPreferenceToCategory(defaultCategory, preference);
      }

      // Each matching row is marked, and selectedPreference ends on the last match.
      if (Objects.equals(selectedVoiceName, voice.getName())) {
        preference.k(true);
        selectedPreference = preference;
      }
    }

    // The unavailable category and the TTS settings row are shown only when at least one premium
    // voice was found.
    if (unavailableCategory != null) {
      unavailableCategory.setVisible(hasPremiumVoices);
    }

    if (ttsSettingsPreference != null) {
      ttsSettingsPreference.setVisible(hasPremiumVoices);
    }

    // When the stored name matched no row, the fallback is the star13 row if one exists, otherwise
    // the first row of the first, second or default category in that order. For example, with an
    // empty stored name and voices A and B only in the default category, A's name is saved under
    // prefKey.
    if (selectedPreference == null && !partitionedVoices.isEmpty()) {
      SelectorWithWidgetPreference preferenceToSelect = null;
      if (star13Preference != null) {
        selectedVoiceName = star13Name;
        preferenceToSelect = star13Preference;
      } else {
        if (firstCategory != null && firstCategory.getPreferenceCount() > 0) {
          preferenceToSelect = (SelectorWithWidgetPreference) firstCategory.getPreference(0);
        } else if (secondCategory != null && secondCategory.getPreferenceCount() > 0) {
          preferenceToSelect = (SelectorWithWidgetPreference) secondCategory.getPreference(0);
        } else if (defaultCategory != null && defaultCategory.getPreferenceCount() > 0) {
          preferenceToSelect = (SelectorWithWidgetPreference) defaultCategory.getPreference(0);
        }

        if (preferenceToSelect != null) {
          Voice voice = getVoiceFromPreference(preferenceToSelect);
          if (voice != null) {
            selectedVoiceName = voice.getName();
          }
        }
      }

      if (preferenceToSelect != null) {
        preferenceToSelect.k(true);
        selectedPreference = preferenceToSelect;
        AppPreferences.getPreferences(getContext()).edit().putString(prefKey, selectedVoiceName).apply();
      }
    }
  }

  /**
   * A tap on a voice row (cqp): the row becomes the checked one and its voice is stored under
   * prefKey, where the type-back settings and TtsManager read it.
   */
  @Override
  public void onRadioButtonClicked(SelectorWithWidgetPreference preference) {
    Voice voice = getVoiceFromPreference(preference);
    // Rows without a voice, and repeat taps on the current row, change nothing.
    if (voice == null || preference == selectedPreference) {
      return;
    }
    if (selectedPreference != null) {
      selectedPreference.k(false);
    }
    preference.k(true);
    selectedPreference = preference;
    selectedVoiceName = voice.getName();
    AppPreferences.getPreferences(getContext()).edit().putString(prefKey, selectedVoiceName).apply();
  }

  public void showMessage(String message) {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // The message is passed to a TaskRunnable with code 11 and run on the UI thread; nothing
      // happens when the fragment is detached.
      activity.runOnUiThread(new TaskRunnable(this, message, 11));
    }
  }

  public void showSnackbar() {
    FragmentActivity activity = getActivity();
    // Skips the snackbar when the activity is finishing or destroyed, or the fragment is detached.
    if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded()) {
      return;
    }
    View root = activity.findViewById(android.R.id.content);
    if (root != null) {
      ErrorTypes.makeSnackbar(root, R.string.voice_update_failed, 0)
          .show();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    cancelPreviewCallbacks();
    ListenableFuture task = previewTask;
    if (task != null) {
      // cancel(false) does not interrupt a task that is already running. The utterance listener is
      // removed before the manager shuts down.
      task.cancel(false);
    }
    voiceManager.removeUtteranceListener(voiceSetListener);
    voiceManager.shutdown();
    lifecycleObserver = null;
  }
}
