/*
 * Toggles speech of the owner's edit text on each click. Every click records feature use 36 and
 * sets use_tts. While speaking, it stops and records interaction 66 when stop returns 0. Otherwise
 * it warns on low music volume, speaks the text, and on a 0 result records interaction 65 and a
 * speech event carrying the locale's language tag, then marks the speak button active.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public final class SpeakClickListener implements View.OnClickListener {

  public final VibrationHelper speechHelper;
  public final AppCompatActivity context;
  public final PendingTextQueue toaster;
  public final TypeBackViewController owner;
  public final TtsManager audioController;

  public SpeakClickListener(
      TypeBackViewController owner,
      TtsManager audioController,
      VibrationHelper speechHelper,
      PendingTextQueue toaster,
      AppCompatActivity context) {
    this.owner = owner;
    this.audioController = audioController;
    this.speechHelper = speechHelper;
    this.toaster = toaster;
    this.context = context;
  }

  @Override
  public void onClick(View view) {
    owner.eventBus.recordFeatureUse(36);
    owner.eventBus.setParameter("use_tts", Boolean.TRUE.toString());
    if (audioController.isSpeaking()) {
      if (audioController.stop() == 0) {
        owner.eventBus.recordInteraction(66);
      }
    } else {
      AudioManager audioManager = audioController.audioManager;
      // Casting to float before dividing avoids integer division, which would give 0 for any
      // volume below the maximum. For example, 4 of 15 gives about 0.27, which is below 0.3 and
      // triggers the warning.
      float volume =
          (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
              / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      if (volume < 0.3f) {
        speechHelper.onLowVolume();
        // The warning does not block speech; the speak call below still runs.
        toaster.enqueue(context.getString(2131953181));
      }

      if (this.audioController.speak(owner.editText.getText().toString()) == 0) {
        owner.eventBus.recordInteraction(65);
        AccessibilityMetrics metrics = owner.eventBus;
        String languageTag = owner.locale.toLanguageTag();
        ggo spLanguage = SpeechEvent.DEFAULT_INSTANCE.m();
        if (!spLanguage.b.B()) {
          spLanguage.p();
        }

        SpeechEvent speechEvent = (SpeechEvent) spLanguage.b;
        // Dereferencing the tag makes a null throw before it is stored in the event.
        languageTag.getClass();
        speechEvent.kind = 23;
        speechEvent.value = languageTag;
        metrics.recordSpeechEvent(spLanguage);
        owner.updateSpeakButton(true);
      }
    }
  }
}
