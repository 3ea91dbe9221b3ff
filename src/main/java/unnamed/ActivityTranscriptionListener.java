package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.util.List;

/**
 * Result listener MainActivity adds to the audio engine while transcribing (kind 1). What the
 * activity does with each result here is not in the tree, so results are not used yet.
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
            default:
                return;
        }
    }
}
