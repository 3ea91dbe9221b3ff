package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public final class FloatingDialog extends OrientationPopup {
    public WindowManager.LayoutParams layoutParams;

    /** The dialog's content: the inflated layout the window shows. */
    public View contentView;
    /** Told when the dialog is dismissed by close(). */
    public ToastCallback dismissListener;

    public FloatingDialog(Context context, int i) {
        super(context, 2131624006, i);
        contentView = button;
    }

    /** A tap on the dialog's content closes it through this listener. */
    public final void setCloseListener(View.OnClickListener listener) {
        if (contentView != null) {
            contentView.setOnClickListener(listener);
        }
    }

    public final void setDismissListener(ToastCallback listener) {
        dismissListener = listener;
    }

    /** Removes the dialog and tells the dismiss listener. */
    public final void close() {
        dismiss();
        if (dismissListener != null) {
            dismissListener.run();
        }
    }

    @Override
    protected final WindowManager.LayoutParams createLayoutParams() {
        // Flags 264 combine FLAG_LAYOUT_IN_SCREEN and FLAG_NOT_FOCUSABLE, and format -2 is
        // TRANSPARENT. The params are kept for later updates.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 4, 264, -2);
        this.layoutParams = layoutParams;
        layoutParams.width = this.width;
        layoutParams.height = -2;
        return layoutParams;
    }
}
