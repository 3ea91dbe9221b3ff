package unnamed;

import android.content.Context;
import android.view.WindowManager;

/**
 * Toast popup that keeps its layoutParams so the controller can resize the window while it is
 * shown.
 */
public final class TtsToastWindow extends OrientationPopup {
    // Layout params of the shown window; their width is updated when the screen width changes.
    public WindowManager.LayoutParams layoutParams;

    public TtsToastWindow(Context context, int width) {
        super(context, 2131624396, width);
    }

    @Override
    protected int getInitialY() {
        return this.context.getResources().getDimensionPixelSize(2131167587);
    }

    @Override
    protected WindowManager.LayoutParams createLayoutParams() {
        // Width is replaced by margin, which holds the width the controller computed (the
        // constructor hands it on as FloatingButton's margin).
        this.layoutParams = new WindowManager.LayoutParams(-2, -2, 4, 264, -2);
        WindowManager.LayoutParams p = this.layoutParams;
        p.width = this.margin;
        return this.layoutParams;
    }

    /** Runs when the user dismisses the toast; kept for whoever ends the toast on the user's behalf. */
    public Runnable onDismiss;

    /** The click action of the toast's view. */
    public final void setOnClickAction(android.view.View.OnClickListener listener) {
        if (this.button != null) {
            this.button.setOnClickListener(listener);
        }
    }

    public final void setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }
}
