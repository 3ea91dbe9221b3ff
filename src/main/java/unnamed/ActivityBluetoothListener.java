package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * Microphone-list listener of MainActivity. Kind 1 hands the engine the microphone to use now:
 * the ranked priority microphone when that preference is on, otherwise the stored audio input.
 */
public final class ActivityBluetoothListener implements BluetoothListener {
    private final int kind;
    public final MainActivity owner;

    public ActivityBluetoothListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onMicrophonesChanged() {
        switch (kind) {
            case 1: {
                MainActivity activity = owner;
                MicrophoneInformationProvider provider = activity.microphoneInformationProvider;
                AudioSettings settings;
                if (ScribeUtils.isPreferenceEnabled(activity.getApplicationContext())) {
                    settings = provider.getPriorityMicrophoneInformation();
                } else {
                    settings = ScribeUtils.getAudioInput(provider.appContext);
                }
                activity.audioEngine.onMicConfigChanged(settings);
                return;
            }
            default:
                return;
        }
    }
}
