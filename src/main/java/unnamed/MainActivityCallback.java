/*
 * Reacts to a microphone change for one of two owners, chosen by the mode given at construction.
 * For MainActivity it chooses the current microphone settings and hands them to the audio engine.
 * For the settings fragment it posts a ScribeBannerTask to the UI thread.
 */
package unnamed;

import android.content.Context;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

public final class MainActivityCallback implements MicStateCallback {
  // 0 targets the settings fragment, any other value targets MainActivity.
  private final int mode;
  public final Object target;

  public MainActivityCallback(MainActivity activity, int mode) {
    this.mode = mode;
    this.target = (Object) activity;
  }

  public MainActivityCallback(ScribeSettingsFragment target, int mode) {
    this.mode = mode;
    this.target = (Object) target;
  }

  @Override
  public final void onMicrophonesChanged() {
    // A nonzero mode must come with the MainActivity constructor; a mismatched pair fails with a
    // ClassCastException at the cast.
    if (mode != 0) {
      MainActivity activity = (MainActivity) target;
      ScribeAudioEngine audioEngine = activity.audioEngine;
      MicrophoneInformationProvider microphoneProvider = activity.microphoneInformationProvider;
      Context applicationContext = activity.getApplicationContext();
      AudioSettings microphoneInfo;
      // When the preference check passes, the provider's priority microphone is used; otherwise
      // the stored audio input is read from the provider's app context.
      if (ScribeUtils.isPreferenceEnabled(applicationContext)) {
        microphoneInfo = microphoneProvider.getPriorityMicrophoneInformation();
      } else {
        microphoneInfo = ScribeUtils.getAudioInput(microphoneProvider.appContext);
      }

      String micName = microphoneInfo.name;
      audioEngine.onMicConfigChanged(microphoneInfo);
    } else {
      ScribeSettingsFragment fragment = (ScribeSettingsFragment) target;
      // getActivity() must be non-null here, so the fragment has to be attached when the callback
      // fires.
      fragment.getActivity().runOnUiThread(new ScribeBannerTask(this, 13));
    }
  }
}
