package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * DualDisplayView's touch listeners: kind 4 on the text size control re-arms its auto-hide while it
 * is touched, kind 5 hands the input area's touches to the view's gesture detector, whose tap
 * shows or hides the controls. FontScaleSetting's pinch reader is the third form.
 */
public final class TouchHandler implements View.OnTouchListener {
    private final int kind;
    public final Object owner;

    // The pinch reader of a ScaleRegistry (FontScaleSetting.onTouchEvent feeds it every event).
    public ScaleGestureDetector gesture;
    public ScaleState state;
    public MotionEvent prevEvent;
    public MotionEvent lastEvent;
    public MotionEvent downEvent;
    public boolean consumed;
    public boolean inProgress;
    public int pointerCount;
    /** Mode of the last unfinished change, made final when the gesture ends; 0 for none. */
    public int pendingMode;

    /**
     * A pinch reader for view: a pinch scales state (mode 1, not yet final) and tells holder when
     * it starts and stops.
     */
    public TouchHandler(View view, ScaleState state, ScaleCallback holder) {
        this.kind = -1;
        this.owner = view;
        this.state = state;
        this.gesture = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        inProgress = true;
                        consumed = true;
                        holder.onStart();
                        return true;
                    }

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        TouchHandler.this.state.apply(
                                TouchHandler.this.state.current * detector.getScaleFactor(), false, 1);
                        pendingMode = 1;
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        inProgress = false;
                        holder.onStop();
                    }
                });
    }

    public TouchHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 4:
                // The control handles the drag itself; each touch restarts the timer that hides it.
                ((DualDisplayView) owner).scheduleAutoHide();
                return false;
            case 5:
                // The input text is not clickable, so the touch is kept for the tap to arrive.
                ((DualDisplayView) owner).gestureDetector.onTouchEvent(event);
                return true;
            default:
                return false;
        }
    }
}
