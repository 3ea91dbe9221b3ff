/*
 * Handles the callbacks of an AlertDialog that lists a MenuBuilder's items. A click runs the
 * chosen item, dismissal reports the closed menu to the presenter, and MENU or BACK close the menu
 * on a tracked press and release. dialog and presenter must be set before these callbacks arrive.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import androidx.appcompat.app.AppCompatDialog;

final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, SelectionListener {

    public final MenuBuilder menu;
    public AlertDialog dialog;
    ListMenuPresenter presenter;

    public MenuDialogHelper(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public final void onSelectionChanged(MenuBuilder menu, boolean allowRotationChange) {
        // A close for another MenuBuilder is ignored unless the flag is true; when there is no
        // dialog, nothing happens.
        if (allowRotationChange || menu == this.menu) {
            AppCompatDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final boolean isSelected(MenuBuilder menu) {
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the clicked row; the presenter's MenuAdapter maps it to an item, which then
        // runs through performItemAction.
        MenuItemImpl item = ((MenuAdapter) presenter.getAdapter()).getItem(which);
        menu.performItemAction(item, null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        presenter.onCloseMenu(menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BACK:
                // A first key-down that is not a repeat starts tracking, so the matching key-up
                // can be recognised. With no window, decor view or dispatcher state, the key falls
                // through to the shortcut check.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    Window window = this.dialog.getWindow();
                    if (window != null) {
                        View decor = window.getDecorView();
                        if (decor != null) {
                            KeyEvent.DispatcherState state = decor.getKeyDispatcherState();
                            if (state != null) {
                                state.startTracking(event, this);
                                return true;
                            }
                        }
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    Window window = this.dialog.getWindow();
                    if (window != null) {
                        View decor = window.getDecorView();
                        if (decor != null) {
                            KeyEvent.DispatcherState state = decor.getKeyDispatcherState();
                            // Only a tracked release that was not cancelled closes the menu and
                            // dismisses the dialog.
                            if (state != null && state.isTracking(event)) {
                                menu.close(true);
                                dialog.dismiss();
                                return true;
                            }
                        }
                    }
                }
        }
        // Other keys, and MENU or BACK events not consumed above, go to the menu's shortcuts;
        // their result tells the dialog whether the key was handled.
        return menu.performShortcut(keyCode, event, 0);
    }
}
