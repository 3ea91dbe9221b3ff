package unnamed;

import androidx.lifecycle.Observer;

/**
 * TypeBackViewController's state observer (kind 8). Its body is not in the tree.
 */
public final class TypeBackObserver implements Observer {
    private final int kind;
    public final Object owner;

    public TypeBackObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Kind 8: TypeBackViewController is built only by ScribeBottomBarController, which is kept out.
                return;
        }
    }
}
