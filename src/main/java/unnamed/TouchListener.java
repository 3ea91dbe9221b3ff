/*
 * Serves touch events for several unrelated views from one class. It picks the branch by the type
 * given at construction and casts target to what that branch needs. Every path returns false, so
 * the listener never consumes an event and the view's own handling runs too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.DraggableImageView;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.PromptSurveyActivity;

public final class TouchListener implements View.OnTouchListener {
    /**
     * Types 5, 7 and above, and negatives fall to the default branch.
     */
    private final int type;
    public final Object target;

    public TouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.target == null) {
            return false;
        }
        // The type selects which kind of target this listener serves.
        switch (this.type) {
            // Acts only on ACTION_UP: clears c when p() is true, then calls m() and n().
            case 0:
                if (motionEvent.getAction() == 1) {
                    fdo dropdownDelegate = (fdo) this.target;
                    if (dropdownDelegate.p()) {
                        dropdownDelegate.c = false;
                    }
                    dropdownDelegate.m();
                    dropdownDelegate.n();
                }
                return false;
            // ACTION_DOWN inside the popup posts q with a 250 ms delay, and ACTION_UP removes it,
            // so a press released sooner keeps it from running. Example: in a 200 by 100 popup, a
            // down at (10, 5) posts it but one at x = 200 does not, since x must be below the
            // width.
            case 1:
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                if (action == 0) {
                    jo popupHelper = (jo) this.target;
                    PopupWindow popupWindow = popupHelper.p;
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                        u showTask = popupHelper.q;
                        popupHelper.n.postDelayed(showTask, 250L);
                    }
                } else if (action == 1) {
                    jo popupHelper2 = (jo) this.target;
                    popupHelper2.n.removeCallbacks(popupHelper2.q);
                }
                return false;
            // On ACTION_MOVE, each coordinate is the raw position minus the start offset and the
            // view size, then clamped to the view's limits. Example: rawX 300, touchStartX 40 and
            // viewWidth 60 give 200, which is kept if it lies between the X limits. The user
            // listener below receives every event, not only moves.
            case 2:
                if (motionEvent.getAction() == 2) {
                    float rawX = motionEvent.getRawX();
                    DraggableImageView draggableImageView = (DraggableImageView) this.target;
                    float translationX = rawX - draggableImageView.touchStartX - draggableImageView.viewWidth;
                    if (translationX < draggableImageView.getMinTranslationX()) {
                        translationX = draggableImageView.getMinTranslationX();
                    }
                    if (translationX > draggableImageView.getMaxTranslationX()) {
                        translationX = draggableImageView.getMaxTranslationX();
                    }
                    float rawY = motionEvent.getRawY() - draggableImageView.touchStartY;
                    float offsetY = draggableImageView.viewHeight;
                    float minTranslationY = draggableImageView.getMinTranslationY();
                    float translationY = rawY - offsetY;
                    if (translationY < minTranslationY) {
                        translationY = draggableImageView.getMinTranslationY();
                    }
                    draggableImageView.moveTo(translationX, translationY > draggableImageView.getMaxTranslationY() ? draggableImageView.getMaxTranslationY() : translationY);
                }
                View.OnTouchListener onTouchListener = ((DraggableImageView) this.target).userTouchListener;
                if (onTouchListener != null) {
                    onTouchListener.onTouch(view, motionEvent);
                }
                return false;
            // getActionMasked strips the pointer index bits before the comparison.
            case 3:
                if (motionEvent.getActionMasked() == 0) {
                    ((PromptSurveyActivity) this.target).onUserTouch();
                }
                return false;
            case 6:
                // The type-back box's draggable image: a lifted finger counts as a click.
                if (motionEvent.getAction() == 1) {
                    view.performClick();
                }
                return false;
            // Any event, not only ACTION_UP, clicks the clear-history button and then dismisses
            // the overlay.
            case 4:
                ScribeOverlayView overlayView = (ScribeOverlayView) this.target;
                overlayView.clearHistoryButton.performClick();
                overlayView.dismiss();
                return false;
            // Sets the touched flag before performClick, so click handling already sees it.
            default:
                if (motionEvent.getAction() == 1) {
                    ((SignboardController) this.target).metrics.userTouched = true;
                    view.performClick();
                }
                return false;
        }
    }

    /**
     * A listener with no target (the transcript row's action container): it lets every event
     * through to the view's own handling.
     */
    public TouchListener(int type) {
        this(null, type);
    }

    public TouchListener(Object target, int type, byte[] marker) {
        this.type = type;
        this.target = target;
    }
}
