package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * DolphinFeedbackDialogActivity's incorrect-sound dropdown listener (kind 2). Its body is not in
 * the tree.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    private final int kind;
    public final Object owner;

    public ItemClickHandler(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            default:
                return;
        }
    }
}
