package unnamed;

import androidx.lifecycle.Observer;

/**
 * ScrollTextFlowAnimator's transcripts observer while started (kind 6). Its body is not in the
 * tree.
 */
public final class StartObserver implements Observer {
    private final int kind;
    public final Object owner;

    public StartObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Kind 6: its only maker, ScrollTextFlowAnimator, is kept out of the build.
                return;
        }
    }
}
