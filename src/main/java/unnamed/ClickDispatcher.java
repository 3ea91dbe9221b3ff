package unnamed;

import android.view.View;

/**
 * BiasWordListItem's row (kind 11) and text field (kind 12) click listeners. Their bodies are not
 * in the tree.
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final int kind;
    public final Object owner;

    public ClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                // Items are built by the kept-out adapter and BiasWordListFragment, which nothing opens.
                return;
        }
    }
}
