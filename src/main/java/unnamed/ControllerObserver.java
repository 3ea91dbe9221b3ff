package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observers of TtsController (kind 10) and TranscriptShareController's share status (kind 9).
 * Their bodies are not in the tree.
 */
public final class ControllerObserver implements Observer {
    private final int kind;
    public final Object owner;

    public ControllerObserver(Object owner, int kind) {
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
