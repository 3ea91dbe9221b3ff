package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.util.List;

/**
 * Result listener MainActivity adds to the audio engine while transcribing (kind 1): each
 * recognizer's results go to the activity's onTranscriptionResult, which looks for the custom
 * words in them.
 */
public final class ActivityTranscriptionListener implements TranscriptionResultListener {
    private final int kind;
    public final MainActivity owner;

    public ActivityTranscriptionListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onTranscriptionResult(AudioSource recognizerKind, List results, TranscriptUpdateType updateType) {
        switch (kind) {
            case 1:
                owner.onTranscriptionResult(recognizerKind, results, updateType);
                return;
            default:
                return;
        }
    }
}
