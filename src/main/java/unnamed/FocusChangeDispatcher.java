package unnamed;

import android.view.View;

/**
 * BiasWordListItem's text field focus listener (kind 2). Its body is not in the tree.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    private final int kind;
    public final Object owner;

    public FocusChangeDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            default:
                // Kind 2: unreached; its rows come from a kept-out adapter or one only BiasWordListFragment (never constructed) builds.
                return;
        }
    }
}
