/*
 * Lets the user drag an overlay window by its view: while a drag lasts, each move sets the
 * window's layout params to its position at the press plus the finger's offset since the press. A
 * press arms the listener; once movement reaches the system touch slop on either axis, it switches
 * to dragging and consumes events until release. A release without a drag is turned into a click.
 * A long click reports a drag start to the DragListener only while the finger is still within the
 * slop.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Handles touch and drag events for a floating button window.
 */
final class DragTouchListener implements View.OnTouchListener, View.OnLongClickListener {
    private final int touchSlop;
    private final WindowManager windowManager;
    private final View view;
    private final WindowManager.LayoutParams layoutParams;
    /**
     * Latest raw finger position, refreshed on every touch event and also read by onLongClick.
     */
    private final TouchPoint touchPoint;
    /**
     * Finger position at the last ACTION_DOWN; drag offsets and the slop test are measured from
     * it.
     */
    private final TouchPoint downPoint;
    /**
     * Window x and y at the last press; a drag adds the finger offset to this rather than to the
     * moving params.
     */
    private final TouchPoint windowOrigin;
    public DragListener listener;
    private boolean pressed = false;
    private boolean dragging = false;

    public DragTouchListener(
            Context context, WindowManager windowManager, View view, WindowManager.LayoutParams layoutParams) {
        this.windowManager = windowManager;
        this.view = view;
        this.layoutParams = layoutParams;

        // Slop in pixels, scaled for the display density; smaller movements still count as a
        // press.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        windowOrigin = new TouchPoint(layoutParams.x, layoutParams.y);
        downPoint = new TouchPoint();
        touchPoint = new TouchPoint();
    }

    @Override
    public final boolean onLongClick(View view) {
        // Once the finger has moved at least the slop, the long press is declined (false), so it
        // neither starts a drag notice nor is consumed.
        if (touchPoint.exceedsSlop(downPoint, touchSlop)) {
            return false;
        }
        // listener is read without a null check, so it must be set before a long click can happen.
        listener.onDragStart();
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Raw coordinates are relative to the screen, so they do not shift while the window under
        // the finger moves.
        touchPoint.set(motionEvent.getRawX(), motionEvent.getRawY());

        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                pressed = true;
                // Taking the origin again on each press makes the next drag start from wherever
                // the window now is.
                windowOrigin.set(layoutParams.x, layoutParams.y);
                // Returning false below leaves the press to the view, so its own long-click and
                // click detection still run.
                downPoint.set(touchPoint.x, touchPoint.y);
                // Don't consume
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!pressed) {
                    return false;
                }
                if (!dragging && touchPoint.exceedsSlop(downPoint, touchSlop)) {
                    dragging = true;
                    view.post(
                            new ViewRunnable(view, 1));
                    // Consume until ACTION_UP
                    return true;
                }
                if (dragging) {
                    // Example: window at (100, 200), press at (500, 800), finger now at (530,
                    // 760): the window moves to (130, 160).
                    layoutParams.x =
                            (int)
                                    (windowOrigin.x + (touchPoint.x - downPoint.x));
                    layoutParams.y =
                            (int)
                                    (windowOrigin.y + (touchPoint.y - downPoint.y));
                    windowManager.updateViewLayout(this.view, layoutParams);
                    // Consume until ACTION_UP
                    return true;
                }
                // Don't consume until we exceed touch slop
                return false;

            case MotionEvent.ACTION_UP:
                pressed = false;
                if (dragging) {
                    // A drag ends here and is not treated as a click.
                    dragging = false;
                    return true;
                }

                // A press that never passed the slop ends as a click on the view.
                view.performClick();
                return false;

            default:
                return false;
        }
    }
}
