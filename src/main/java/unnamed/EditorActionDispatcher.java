package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * BiasWordListItem's editor-action listeners (kinds 2 and 3). Their bodies are not in the tree.
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    private final int kind;
    public final Object owner;

    public EditorActionDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            default:
                // Items are built by the kept-out adapter and BiasWordListFragment, which nothing opens.
                return false;
        }
    }
}
