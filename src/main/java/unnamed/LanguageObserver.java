package unnamed;

import androidx.lifecycle.Observer;

/**
 * TypeBackViewController's language observer (kind 0). Its body is not in the tree.
 */
public final class LanguageObserver implements Observer {
    private final int kind;
    public final Object owner;

    public LanguageObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Kind 0: unreached; TypeBackViewController is built only by ScribeBottomBarController, which is kept out.
                return;
        }
    }
}
