package unnamed;

import androidx.lifecycle.Observer;

/**
 * SwipeToSeeViewController's state observer while started (kind 4). Its body is not in the tree.
 */
public final class IndexedCallback implements Observer {
    private final int kind;
    public final Object owner;

    public IndexedCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Kind 4: nothing in the build constructs it (its only caller, SwipeToSeeViewController, is itself never constructed).
                return;
        }
    }
}
