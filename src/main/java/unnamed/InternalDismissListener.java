package unnamed;

import android.widget.PopupWindow;

/**
 * PopupMenuHelper's popup dismiss listener (kind 1). Its body is not in the tree.
 */
public final class InternalDismissListener implements PopupWindow.OnDismissListener {
    private final int kind;
    public final Object owner;

    public InternalDismissListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        switch (kind) {
            default:
                // Kind 1: nothing in the build constructs it (its only caller, PopupMenuHelper, is kept out).
                return;
        }
    }
}
