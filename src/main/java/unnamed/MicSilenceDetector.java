/*
 * Tracks whether the microphone used by a MicManager is silenced and publishes the result in
 * silenceState. startMonitoring registers this object as an AudioManager recording callback and
 * evaluates once. Each recording configuration change triggers another evaluation until
 * stopMonitoring unregisters it. An evaluation maps the recorder's active recording configuration
 * through RecordingConfigMapper and turns the result into a MicSilenceState.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import java.util.Optional;

import java.util.List;
import com.google.common.flogger.GoogleLogger;

public final class MicSilenceDetector extends
        AudioManager.AudioRecordingCallback {
    private static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/common/MicSilenceDetector");
    private final AudioManager audioManager;
    private final Context context;

    public final StateHolder silenceState = new StateHolder(MicSilenceState.NOT_SILENCED);
    private final MicManager recorder;

    /**
     * A missing recorder, a missing AudioRecord or an inactive mic each count as not silenced. An
     * IllegalStateException from getActiveRecordingConfiguration is logged and treated the same
     * way.
     */
    private final void updateSilenceState() {
        Optional result2;
        try {
            int defaultValue = FeatureFlags.defaultValue;
            if (this.recorder == null) {
                result2 = Optional.of(false);
            } else {
                if (this.recorder.audioRecord == null) {
                    result2 = Optional.of(false);
                } else {
                    if (!this.recorder.isMicActive()) {
                        result2 = Optional.of(false);
                    } else {
                        // A null configuration, or a mapper that returns null, gives an empty
                        // Optional, and an empty result leaves silenceState unchanged.
                        result2 = Optional.ofNullable(
                                this.recorder.audioRecord.getActiveRecordingConfiguration())
                                .map(new RecordingConfigMapper(5));
                    }
                }
            }
        } catch(IllegalStateException e) {
            ((GoogleLogger.Api)(((GoogleLogger.Api)(((GoogleLogger.Api)(MicSilenceDetector.logger
                    .atWarning())).withCause(e)))
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/scribe/common/MicSilenceDetector",
                            "isSilenced",
                            102,
                            "MicSilenceDetector.java"))).log(
                    "Hit IllegalStateException in AudioRecord#getActiveRecordingConfiguration()");
            result2 = Optional.of(false);
        }
        if (result2.isEmpty()) return;
        if ((Boolean) result2.get()) {
            // A silenced mic is reported as PERMISSION_DENIED when checkSelfPermission does not
            // return PERMISSION_GRANTED (0), and otherwise as MIC_IS_OCCUPIED.
            if (androidx.core.content.ContextCompat
                    .checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") != 0) {
                this.silenceState.setValue(MicSilenceState.PERMISSION_DENIED);
            } else {
                this.silenceState.setValue(MicSilenceState.MIC_IS_OCCUPIED);
                return;
            }
        } else {
            this.silenceState.setValue(MicSilenceState.NOT_SILENCED);
        }
    }

    public final void startMonitoring() {
        this.audioManager.registerAudioRecordingCallback(this, null);
        // The immediate check covers a state that already held before any configuration change
        // fires the callback.
        this.updateSilenceState();
    }

    public final void stopMonitoring() {
        this.audioManager.unregisterAudioRecordingCallback(this);
    }

    @Override
    public final void onRecordingConfigChanged(List configs) {
        this.updateSilenceState();
    }

    public MicSilenceDetector(Context context, MicManager recorder) {
        super();
        this.context = context;
        this.recorder = recorder;
        // "audio" is the value of Context.AUDIO_SERVICE.
        this.audioManager = (AudioManager)context.getSystemService("audio");
    }
}
