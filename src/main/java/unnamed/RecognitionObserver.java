package unnamed;

import androidx.lifecycle.Observer;

/**
 * LiveData observers: kind 1 is MainActivity's active-speaker observer, kinds 2 and 3 are the
 * RecognitionBarController's voice-trigger error and type-back observers. Their bodies are not in
 * the tree.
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
            default:
                return;
        }
    }
}
