package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * Result listener MainActivity adds to the audio engine while transcribing (kind 1). The listener
 * type and what the activity does with each result are not in the tree, so it has no body yet.
 */
public final class ActivityTranscriptionListener implements TranscriptionResultListener {
    private final int kind;
    public final MainActivity owner;

    public ActivityTranscriptionListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
