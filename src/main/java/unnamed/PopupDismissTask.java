/*
 * Callback whose a() hides the owner's view r and dismisses popup s when present, or else passes
 * r's parent to wg.b; it then calls r.i(), clears M after h(null), and passes container w to wg.b.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

final class PopupDismissTask extends wv {
    final eo wrapper;

    public PopupDismissTask(eo wrapper) {
        super();
        this.wrapper = wrapper;
    }

    @Override
    public final void a() {
        this.wrapper.a.r.setVisibility(8);
        ex delegate = this.wrapper.a;
        PopupWindow popup = delegate.s;
        // The parent branch runs only when no popup exists and r's parent is a View.
        if (popup != null) {
            popup.dismiss();
        } else if (delegate.r.getParent() instanceof View) {
            View parent = (View) this.wrapper.a.r.getParent();
            int[] actionIds = wo.a;
            wg.b(parent);
        }
        this.wrapper.a.r.i();
        this.wrapper.a.M.h(null);
        ex owner = this.wrapper.a;
        owner.M = null;
        ViewGroup container = owner.w;
        int[] ids = wo.a;
        wg.b(container);
    }
}
