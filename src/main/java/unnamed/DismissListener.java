/*
 * On dropdown dismissal, calls n() and then k(false) on its fdo owner, in that order.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final fdo owner;

    public DismissListener(fdo delegate) {
        this.owner = delegate;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        fdo delegate = this.owner;
        delegate.n();
        delegate.k(false);
    }
}
