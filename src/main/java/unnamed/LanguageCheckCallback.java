/*
 * Reacts to the future that reports whether a language model is available for a locale, and
 * decides whether the controller should set that locale up again. The int flag picks one of two
 * modes. When it is nonzero, as passed when a language is chosen, the result is applied whenever
 * the locale is still requested or active. When it is zero, as passed on resume, setup re-runs
 * only when the locale is still active and the saved voice is no longer offered or differs from
 * the active one. Failures are logged, and in the nonzero mode setup then proceeds as if the model
 * were unavailable.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.Voice;

import java.util.Objects;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.preference.PreferenceManager;
import com.google.common.util.concurrent.FutureCallback;

final class LanguageCheckCallback implements FutureCallback {
    public LanguageCheckCallback(
            TtsController controller, Locale locale, int voiceId, int onFailure) {
        this.onFailure = onFailure;
        this.locale = locale;
        this.voiceId = voiceId;
        this.controller = controller;
    }

    @Override
    public final void onSuccess(Object result) {
        // The locale check ignores a result that arrives after the controller has moved to another
        // language, so a stale answer for an old locale changes nothing.
        if (onFailure != 0) {
            Boolean isAvailable = (Boolean) result;
            if (Objects.equals(controller.requestedLocale, locale)
                    || Objects.equals(controller.activeLocale, locale)) {
                // skipCheck is false, so setup still exits early when the locale and the saved
                // voice already match the active ones.
                controller.setupActiveLanguage(locale, voiceId, isAvailable, false);
            }
        } else {
            Boolean isAvailable = (Boolean) result;
            if (Objects.equals(locale, controller.activeLocale)) {
                Context context = controller.context;
                // This is the same per-voice preference key that setupActiveLanguage uses, so both
                // read the voice name saved for this voice id; a missing entry reads as the empty
                // default.
                String prefKey =
                        context.getApplicationContext().getString(2131952966, Integer.valueOf(voiceId));
                String savedVoiceName =
                        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                                .getString(prefKey, "");
                Set voices = controller.ttsEngine.getVoices();
                // In this mode nothing is done when the engine returns no voice set.
                if (voices != null) {
                    // Only voices from this partition count. If the saved voice is found there and
                    // equals the active name, the method returns. If it is found but differs, the
                    // loop breaks; if it is absent, the loop runs out. In both of those cases
                    // setup re-runs.
                    List comparisonVoices = VoiceUtils.partitionVoices(locale, voices, true, isAvailable);
                    int size = comparisonVoices.size();
                    for (int i = 0; i < size; i++) {
                        if (savedVoiceName.equals(((Voice) comparisonVoices.get(i)).getName())) {
                            // The saved voice is still offered and already active.
                            if (Objects.equals(savedVoiceName, controller.activeVoiceName)) {
                                return;
                            }
                            break;
                        }
                    }
                    // skipCheck true forces setup past its unchanged check, so a new first
                    // partition voice can be chosen and saved when the saved one is gone.
                    controller.setupActiveLanguage(locale, voiceId, isAvailable, true);
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        if (onFailure != 0) {
            String msg = "Failed to check LLM model availability.";
            TtsController.logger.atSevere().withCause(error).withInjectedLogSite(
                    "com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController$2",
                    "onFailure",
                    451,
                    "TranscriptTtsController.java")
                    .log(msg);
            if (Objects.equals(controller.requestedLocale, locale)
                    || Objects.equals(controller.activeLocale, locale)) {
                // Passing false as availability makes setup partition the voices as if the model
                // were not downloaded.
                controller.setupActiveLanguage(locale, voiceId, false, false);
            }
        } else {
            // In the resume mode a failure is only logged, and the current language setup stays as
            // it is.
            TtsController.logger.atSevere().withCause(error).withInjectedLogSite(
                    "com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController$3",
                    "onFailure",
                    779,
                    "TranscriptTtsController.java")
                    .log("Failed to check LLM model availability onResume.");
        }
    }

    final Locale locale;

    final int voiceId;

    /**
     * Mode flag: setActiveLanguage passes 1 and onResume passes 0; only zero versus nonzero is
     * tested.
     */
    private final int onFailure;

    final TtsController controller;
}
