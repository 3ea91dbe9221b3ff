package unnamed;

import androidx.lifecycle.Observer;

/**
 * LiveData observers: kind 1 is MainActivity's active-speaker observer, kind 2 the
 * RecognitionBarController's voice-trigger error observer. (The type-back observer of the bar is
 * ObserverDispatch kind 3.)
 */
public final class RecognitionObserver implements Observer {
    private final int kind;
    public final Object owner;

    public RecognitionObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1:
                // Nothing in the tree sets SpeakerState.activeSpeaker, so no value ever arrives.
                return;
            case 2:
                // Nothing in the tree posts to VoiceTriggerController.errors, so no value arrives.
                return;
            default:
                return;
        }
    }
}
