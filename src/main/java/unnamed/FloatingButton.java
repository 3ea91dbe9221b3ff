/*
 * Shows an inflated layout in its own overlay window and lets it be dragged, clicked, moved and
 * removed. The constructor gets layout params from the overridable createLayoutParams, getGravity,
 * getInitialX and getInitialY, adds the view to the window manager, then attaches a
 * DragTouchListener for touch and long click. That listener shares the same params object, so
 * drags, moveTo and setVerticalPosition all edit one params instance. After dismiss the button
 * field is null, and setClickListener then throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

/**
 * A button shown in its own overlay window that can be dragged around.
 */
public class FloatingButton {
    public final Context context;
    private final int layoutId;
    private final WindowManager windowManager;
    public final WindowManager.LayoutParams params;
    private final DragTouchListener dragHandler;
    public final int margin;
    /**
     * Null once dismiss has run.
     */
    public View button;
    /**
     * The width the overlay window asks for (FloatingDialog's layout params): wrap content. Set
     * before the constructor runs createLayoutParams.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public FloatingButton(Context context, int layoutId, int margin) {
        this.context = context;
        this.margin = margin;
        this.layoutId = layoutId;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Built before gravity and position, which the next steps overwrite on the returned
        // params.
        params = createLayoutParams();

        params.gravity = getGravity();
        params.x = getInitialX();
        params.y = getInitialY();

        // Inflated with no parent; its window size and placement come from params when it is
        // added.
        final var view = LayoutInflater.from(context).inflate(layoutId, null);
        windowManager.addView(view, params);
        button = view;

        // The handler gets the same params object, so its edits to x and y move this window.
        dragHandler = new DragTouchListener(context, windowManager, button, params);
        button.setOnTouchListener(dragHandler);
        button.setOnLongClickListener(dragHandler);
    }

    protected int getGravity() {
        return Gravity.TOP | Gravity.LEFT;
    }

    protected int getInitialX() {
        // Example: a width of 1080 pixels with a margin of 100 gives 1080 - 100 - 50 = 930.
        return context.getResources().getDisplayMetrics().widthPixels - margin - (margin / 2);
    }

    protected int getInitialY() {
        // Example: a height of 1920 pixels with a margin of 100 gives 1720.
        return context.getResources().getDisplayMetrics().heightPixels - margin - margin;
    }

    protected WindowManager.LayoutParams createLayoutParams() {
        // TYPE_ACCESSIBILITY_OVERLAY is a window type only an accessibility service may add, and
        // FLAG_NOT_FOCUSABLE keeps key input going to the windows beneath.
        return new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
    }

    public final void dismiss() {
        final var view2 = this.button;
        if (view2 != null) {
            // Removal is skipped when the view is not attached, so a second dismiss only clears
            // the field.
            if (view2.isAttachedToWindow()) {
                windowManager.removeView(button);
            }
        }
        button = null;
    }

    public final void setClickListener(final View.OnClickListener clickListener) {
        if (button == null) {
            throw new IllegalStateException(
                    "You need to call createFloatingButton().");
        }
        button.setOnClickListener(clickListener);
    }

    public final void setDragListener(final DragListener dragListener) {
        dragHandler.listener = dragListener;
    }

    /** Moves the button so that its window's top-left corner is at (x, y). */
    public final void moveTo(final int x, final int y) {
        params.x = x;
        params.y = y;
        // The window manager applies the changed params to the window right away.
        windowManager.updateViewLayout(button, params);
    }

    /** The observer is told, with this button, each time a drag starts. */
    public final void setObserver(final Observer observer) {
        // Wraps the observer as the drag listener, replacing whatever drag listener was set
        // before.
        setDragListener(() -> observer.onChanged(this));
    }

    public final void setVerticalPosition(final int i) {
        // With the TOP | LEFT gravity from getGravity, x 0 puts the window against the left edge.
        params.x = 0;
        params.y = i;
        windowManager.updateViewLayout(button, params);
    }
}
