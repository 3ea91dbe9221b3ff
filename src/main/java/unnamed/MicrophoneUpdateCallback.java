/*
 * Relays a microphone change to one of two hosts, chosen by the kind passed to the constructor.
 * For a nonzero kind it picks the microphone settings for MainActivity and passes them to the
 * audio engine. For kind 0 it posts an ActionRunnable of kind 20 for the settings fragment onto
 * the UI thread.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

public final class MicrophoneUpdateCallback implements MicrophoneListener {
    /**
     * Any nonzero kind needs a MainActivity host and kind 0 a ScribeSettingsFragment2, matching
     * the casts in onMicrophoneChanged.
     */
    private final int kind;
    public final Object host;

    public MicrophoneUpdateCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.host = mainActivity;
    }

    @Override
    public final void onMicrophoneChanged() {
        int kind = this.kind;
        Object host = this.host;
        if (kind != 0) {
            MainActivity mainActivity = (MainActivity) host;
            ScribeAudioEngine scribeAudioEngine = mainActivity.audioPipeline;
            MicrophoneInformationProvider microphoneInformationProvider = mainActivity.bluetoothManager;
            AudioSettings audioSettings;
            // The priority microphone is used when the preference is enabled; otherwise the
            // microphone stored in app preferences is read through the provider's application
            // context.
            if (ScribeUtils.isPreferenceEnabled(mainActivity.getApplicationContext())) {
                audioSettings = microphoneInformationProvider.getPriorityMicrophoneInformation();
            } else {
                audioSettings = ScribeUtils.getAudioInput(microphoneInformationProvider.appContext);
            }
            String name = audioSettings.name;
            scribeAudioEngine.onMicConfigChanged(audioSettings);
            return;
        }
        ((ScribeSettingsFragment2) host).getActivity().runOnUiThread(new ActionRunnable(this, 20));
    }

    public MicrophoneUpdateCallback(ScribeSettingsFragment2 scribeSettingsFragment, int i) {
        this.kind = i;
        this.host = scribeSettingsFragment;
    }
}
