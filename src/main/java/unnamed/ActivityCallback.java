package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * Callback objects of MainActivity and of two Hilt activity bases.
 *
 * <p>MainActivity builds it with (activity) or (activity, null) for its thermal, font-scale,
 * language, banner, transcription, voice-trigger and audio-level callbacks; those forms carry no
 * kind, so the role follows from the interface method that is called. The (owner, kind, null) form
 * is the context-available listener of HiltInjectableActivity (kind 3) and BaseScribeActivity
 * (kind 4).
 */
public final class ActivityCallback implements OnContextAvailableListener, TranscriptionCallback,
        VoiceTriggerController.Callback {
    private final int kind;
    public final Object activity;

    public ActivityCallback(MainActivity activity) {
        this.kind = -1;
        this.activity = activity;
    }

    public ActivityCallback(MainActivity activity, Object unused) {
        this.kind = -1;
        this.activity = activity;
    }

    public ActivityCallback(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.activity = owner;
    }

    /**
     * Thermal role: ThermalManager reports whether the device is throttled for heat; the activity
     * keeps the flag and shows or withdraws its warning.
     */
    public final void setThrottled(boolean throttled) {
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.isThrottledDueToOverheat = throttled;
        mainActivity.updateThermalWarningVisibility();
    }

    /**
     * Transcription role: AudioTranscriptionController reports the transcription's state and
     * results; the activity handles them.
     */
    @Override
    public final void onTranscriptionStateChanged(int state) {
        ((MainActivity) activity).onTranscriptionStateChanged(state);
    }

    @Override
    public final void onTranscriptionIdle() {
        ((MainActivity) activity).onTranscriptionIdle();
    }

    @Override
    public final void onTranscriptionResult(AudioSource recognizerKind, java.util.List results,
            TranscriptUpdateType updateType) {
        ((MainActivity) activity).onTranscriptionResult(recognizerKind, results, updateType);
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 3: {
                // Hilt's inject step: runs once per activity. No class extends this base, so there
                // is no generated injector to call.
                HiltInjectableActivity hiltActivity = (HiltInjectableActivity) activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                }
                return;
            }
            case 4: {
                // Hilt's inject step of MainActivity's base, once per activity; stateSaved is the
                // base's injected flag.
                BaseScribeActivity scribeActivity = (BaseScribeActivity) activity;
                if (!scribeActivity.stateSaved) {
                    scribeActivity.stateSaved = true;
                    ((MainActivityInjector) scribeActivity.generatedComponent())
                            .injectMainActivity((MainActivity) scribeActivity);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Voice-trigger role: VoiceTriggerController reports that its trigger fired. Nothing in the
     * tree shows what the activity does then, so nothing is done.
     */
    @Override
    public final void onVoiceTriggered() {}
}
