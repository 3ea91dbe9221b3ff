/*
 * Holds one global-layout callback whose mode picks one of several layout-dependent adjustments.
 * The constructors differ only in which argument they store as host and which as anchor, and each
 * branch casts them to the types it expects. Most branches unregister themselves, so they act
 * once, after the next layout pass. Mode 8 and mode 9 stay registered and run on every pass. Mode
 * 1 unregisters only once the host already has a positive height.
 */
package unnamed;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int mode;
    final Object host;
    final Object anchor;
    public LayoutListener(RecyclerView host, View anchor, int mode) {
        this.mode = mode;
        this.host = host;
        this.anchor = anchor;
    }

    public LayoutListener(TypeBackViewController host, LayoutStateListener anchor, int mode) {
        this.mode = mode;
        this.anchor = anchor;
        this.host = host;
    }

    public LayoutListener(SnapRecyclerView anchor, View host, int mode) {
        this.mode = mode;
        this.host = host;
        this.anchor = anchor;
    }

    public LayoutListener(Object anchor, Object host, int mode) {
        this.mode = mode;
        this.anchor = anchor;
        this.host = host;
    }

    /**
     * Mode 11: a TextFlowController whose items were replaced (TaskRunnable kind 16); once they
     * are laid out, the visible range follows the new anchor, as after a removal.
     */
    public LayoutListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
        this.anchor = null;
    }

    /** Mode 8: BottomBarLayoutController's listener, which lays the bar out again on every pass. */
    public LayoutListener(Object host, int mode, Object anchor) {
        this.mode = mode;
        this.host = host;
        this.anchor = anchor;
    }

    @Override
    public final void onGlobalLayout() {
        int mode = this.mode;
        // Mode 8 returns without unregistering, so the bar's layout is refreshed after every pass.
        if (mode == 8) {
            ((BottomBarLayoutController) this.host).updateLayout();
            return;
        }
        if (mode == 9) {
            // DraggableImageView: the image's centre may move anywhere inside its parent, so the
            // stored bounds are the parent's edges offset by half the image's size.
            com.google.audio.hearing.visualization.accessibility.scribe.common.ui.DraggableImageView image =
                    (com.google.audio.hearing.visualization.accessibility.scribe.common.ui.DraggableImageView) this.host;
            if (image.getParent() instanceof View) {
                View parent = (View) image.getParent();
                // For example, a viewWidth of 40 in a parent 400 wide bounds the X translation to
                // 40..360.
                image.minTranslationX = image.viewWidth;
                image.maxTranslationX = parent.getWidth() - image.viewWidth;
                image.minTranslationY = image.viewHeight;
                image.maxTranslationY = parent.getHeight() - image.viewHeight;
            }
            return;
        }
        if (mode == 10) {
            // SignboardAnimatorListener's hide animation: what its layout passes update is not in
            // the tree.
            return;
        }
        if (mode == 11) {
            TextFlowController controller = (TextFlowController) this.host;
            // The listener removes itself before changing the range, so the setVisibleRange call
            // cannot retrigger it.
            controller.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The range starts after the selection unless the anchor is further on. For example,
            // anchor 3 and selected 5 give a start of 6, and anchor 8 and selected 5 give a start
            // of 8.
            controller.view.setVisibleRange(Math.max(controller.anchorIndex, controller.selectedIndex + 1), controller.indexOfTail());
            return;
        }
        if (mode == 0) {
            // center the waveform image under the play button
            ImageView waveformImage2 = ((RecordingViewHolder) this.anchor).waveformImage;
            Rect buttonBounds = new Rect();
            ((RecordingViewHolder) this.anchor).playButton.getGlobalVisibleRect(buttonBounds);
            Rect controlsBounds = new Rect();
            ((RecordingViewHolder) this.anchor).controlsLayout.getGlobalVisibleRect(controlsBounds);
            boolean isRtl = ((RecordingViewHolder) this.anchor).controlsLayout.getResources().getConfiguration().getLayoutDirection() == 1;
            // The offset is measured from the controls' start edge: from the left in LTR, and from
            // the right edges in RTL.
            int start = isRtl ? controlsBounds.right - buttonBounds.right : buttonBounds.left - controlsBounds.left;
            // Half of the width left over by the waveform centres it. For example, a 48 px button
            // and a 24 px drawable give 12, so with a start of 100 the padding-start becomes 112.
            int padding = (((RecordingViewHolder) this.anchor).playButton.getWidth() - ((RecordingViewHolder) this.anchor).waveformImage.getDrawable().getIntrinsicWidth()) / 2;
            waveformImage2.setPaddingRelative(start + padding, 0, 0, 0);
            ((View) this.host).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else if (mode == 1) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ((RecyclerView) this.host).getLayoutParams();
            // Unregistering happens only when a height was already set, yet this pass still
            // remeasures. A first pass that sets a positive height therefore leads to exactly one
            // more pass.
            if (params.height > 0) {
                ((View) this.anchor).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            ((RecyclerView) this.host).measure(((RecyclerView) this.host).getWidth(), View.MeasureSpec.makeMeasureSpec(0, 0));
            params.height = ((RecyclerView) this.host).getMeasuredHeight();
            ((RecyclerView) this.host).setLayoutParams(params);
        } else if (mode == 2) {
            ((TypeBackViewController) this.host).spacerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            Object obj = this.anchor;
            // The anchor is optional here; without one, the listener only unregisters.
            if (obj != null) {
                ((LayoutStateListener) obj).onStateChanged();
            }
        } else if (mode != 3) {
            // The scroll target is the second-to-last adapter position. For example, 10 items
            // scroll to position 8.
            int lastPosition = ((RecyclerView.Adapter) this.host).getItemCount() - 2;
            ((RecyclerView) this.anchor).scrollToPosition(lastPosition);
            ((RecyclerView) this.anchor).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            ((View) this.host).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            SnapRecyclerView swipeRecyclerView = (SnapRecyclerView) this.anchor;
            // While auto-scroll runs, the scroll is paused and finished instead of restoring the
            // saved scroll state.
            if (swipeRecyclerView.autoScrollTimer.running) {
                swipeRecyclerView.pauseAutoScroll();
                swipeRecyclerView.finishScroll();
                return;
            }
            ((RecyclerView) swipeRecyclerView).getLayoutManager().onRestoreInstanceState(swipeRecyclerView.savedState);
        }
    }
}
