package unnamed;

import android.view.View;

/**
 * DragTouchListener's step posted when a drag starts (kind 1): the drag consumes the rest of the
 * gesture, so the view never sees its up event; the press it saw at the down ends here.
 */
public final class ViewRunnable implements Runnable {
    private final int kind;
    public final Object view;

    public ViewRunnable(Object view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((View) view).setPressed(false);
                ((View) view).cancelLongPress();
                return;
            default:
                return;
        }
    }
}
