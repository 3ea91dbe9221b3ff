/*
 * Tears down the owner's DropdownPopup when its popup callback ends: hides the dropdown view,
 * closes the window or refreshes insets, resets the view and detaches the listener.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

final class DropdownDismissListener extends PopupCallback {
    final DropdownOwner owner;

    public DropdownDismissListener(DropdownOwner dropdownOwner) {
        this.owner = dropdownOwner;
    }

    @Override
    public final void onEnd() {
        DropdownPopup dropdownPopup = this.owner.popup;
        // 8 is View.GONE.
        dropdownPopup.dropdownView.setVisibility(8);
        PopupWindow popupWindow = dropdownPopup.popupWindow;
        // Without a PopupWindow, the view's parent, if it is a View, is asked to reapply insets
        // instead.
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else if (dropdownPopup.dropdownView.getParent() instanceof View) {
            View parent = (View) dropdownPopup.dropdownView.getParent();
            int[] viewIds = ViewSupport.ids;
            parent.requestApplyInsets();
        }
        dropdownPopup.dropdownView.reset();
        // The listener's own reference is cleared before the field is nulled; reversing these two
        // lines would throw NullPointerException.
        dropdownPopup.listener.setListener(null);
        dropdownPopup.listener = null;
        View anchorView = dropdownPopup.anchorView;
        int[] viewIds = ViewSupport.ids;
        // The anchor view also reapplies insets once the dropdown is gone.
        anchorView.requestApplyInsets();
    }
}
