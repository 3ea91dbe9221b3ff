package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.DraggableImageView;

/**
 * kind 0 sizes a DraggableImageView from its own layout; any other kind drives a SlideOutBanner
 * against an anchor view.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final int kind;
    public final Object subject;
    public final Object anchor;

    public LayoutChangeListener(Object subject, Object anchor, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.anchor = anchor;
    }

    /**
     * Kind 4: DualDisplayView lays out its text size control again. Kind 8: ScrollTextFlowLayout's
     * list recomputes how far one auto-scroll step moves for its new height.
     */
    public LayoutChangeListener(Object subject, int kind, Object anchor) {
        this.kind = kind;
        this.subject = subject;
        this.anchor = anchor;
    }

    /**
     * Kind 6: TypeBackViewController's root layout after the box expanded or collapsed; the
     * listener is added on every change, so it removes itself after one layout.
     */
    public LayoutChangeListener(Object subject, int kind) {
        this(subject, kind, null);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind == 6) {
            v.removeOnLayoutChangeListener(this);
            return;
        }
        if (kind == 4) {
            ((DualDisplayView) subject).layoutTextSizeControl();
            return;
        }
        if (kind == 8) {
            ((com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout) subject).textFlow.updateScrollStep();
            return;
        }
        if (kind != 0) {
            SlideOutBanner banner = (SlideOutBanner) subject;
            // A banner with no text is left alone even when the anchor is visible.
            if (banner.isTextEmpty()) return;
            View anchorView = ((View) anchor);
            // 0 is View.VISIBLE.
            if (anchorView.getVisibility() == 0) {
                banner.slideOut();
            }
            return;
        }

        DraggableImageView image = (DraggableImageView) subject;
        image.viewHeight = image.getHeight() / 2;
        image.viewWidth = image.getWidth() / 2;
        Display display = ((WindowManager) ((Context) anchor).getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // One fifth of the display height; a 2000 px tall display gives a step of 400.
        image.accessibilityStep = point.y / 5;
    }
}
