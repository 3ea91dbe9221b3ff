package unnamed;

import androidx.lifecycle.Observer;

/**
 * TranscriptViewModel's lifecycle observer (kind 8). Its body is not in the tree.
 */
public final class SwitchingObserver implements Observer {
    private final int kind;
    public final Object owner;

    public SwitchingObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Kind 8: never called; TranscriptViewModel keeps it as lifecycleObserver but observes nothing with it.
                return;
        }
    }
}
