package unnamed;

import android.app.Activity;

/**
 * TtsCallback's UI step for a spoken range of an utterance (kind 3): the voice preview ends on
 * its row once the spoken range reaches the end of the preview text.
 */
public final class RangeRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object utteranceId;
    public final Object activity;
    public final Object end;

    public RangeRunnable(Object owner, Object utteranceId, Object activity, Object end, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.utteranceId = utteranceId;
        this.activity = activity;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // A spoken range of the voice preview. Once it reaches the end of the preview text
                // (previewTextLength), the preview ends as when its utterance is done (TaskRunnable
                // kind 11, which leaves a range of another utterance alone).
                VoiceSettingsFragment fragment = (VoiceSettingsFragment) ((TtsCallback) owner).owner;
                if (((Activity) activity).isFinishing() || (Integer) end < fragment.previewTextLength) {
                    return;
                }
                new TaskRunnable(fragment, utteranceId, 11).run();
                return;
            }
            default:
                return;
        }
    }
}
