package unnamed;

import androidx.lifecycle.Observer;

/**
 * LiveData observers picked by kind. Kind 15 is SwipeToSeeViewController's state observer, whose
 * body is not in the tree.
 */
public final class CallbackAdapter implements Observer {
    private final int kind;
    public final Object owner;

    public CallbackAdapter(Object owner, int kind) {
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
