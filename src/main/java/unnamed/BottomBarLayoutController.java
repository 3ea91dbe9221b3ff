/*
 * Shows a bottom bar over a scrolling transcript at most once per resume, and pins the bar's
 * bottom edge to an anchor view or to the parent. updateLayout picks show or hide from the
 * transcript's text and whether it can scroll forward, then adjusts the constraints. A global
 * layout listener is live only between onStart and onStop, and all posts share one main-looper
 * handler.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class BottomBarLayoutController implements DefaultLifecycleObserver {
    public static final Duration HIDE_DELAY = Duration.ofSeconds(5L);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once the bar has been shown automatically; it blocks further automatic shows until
     * onResume clears it.
     */
    private boolean autoHidden = false;
    /**
     * Added to the bar's view tree in onStart and removed in onStop.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutListener(this, 8, null);
    public final View view;
    private final ScrollTextFlowLayout textFlowLayout;
    private final View spacerView;
    private final View bottomAnchorView;

    public BottomBarLayoutController(View view, ScrollTextFlowLayout textFlowLayout, View spacerView, View bottomAnchorView) {
        this.view = view;
        this.textFlowLayout = textFlowLayout;
        this.spacerView = spacerView;
        this.bottomAnchorView = bottomAnchorView;
    }

    public final void hideBar() {
        // Clearing every queued message first keeps a pending delayed post from firing after the
        // bar is already gone.
        handler.removeCallbacksAndMessages(null);
        View view = this.view;
        view.animate().cancel();
        view.setVisibility(8);
    }

    public final void updateLayout() {
        ScrollTextFlowLayout layout = this.textFlowLayout;
        int empty;
        if (layout == null || TextUtils.isEmpty(layout.getSnapshot().text)) {
            empty = 1;
        } else {
            empty = 0;
        }
        int canScrollForward = layout != null && layout.canScrollForward() ? 1 : 0;
        // Example: text present, more content below and autoHidden false gives shouldShow 1; once
        // autoHidden is true the bar is not shown again this resume.
        int shouldShow = empty == 0 && canScrollForward != 0 && !autoHidden ? 1 : 0;
        View view = this.view;
        // 0 is View.VISIBLE; the bar is hidden here only when it is showing and the transcript has
        // no text, not merely because scrolling stopped.
        int shouldHide = view.getVisibility() == 0 && empty != 0 ? 1 : 0;
        if (shouldShow != 0) {
            Handler handler = this.handler;
            handler.removeCallbacksAndMessages(null);
            view.animate().cancel();
            view.setTranslationY(0.0F);
            view.setVisibility(0);
            autoHidden = true;
            // The delay is the recommended timeout for this context, derived from the five-second
            // default.
            handler.postDelayed(new DispatchTask(this, 12), ResponseStoreHolder.getRecommendedTimeout(view.getContext(), HIDE_DELAY).toMillis());
        } else if (shouldHide != 0) {
            hideBar();
        }
        // Anchor above the bottom view when it is shown, else to the bottom with room for the spacer.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        View anchor = this.bottomAnchorView;
        if (anchor != null && anchor.getVisibility() == 0) {
            // Parameters are reassigned only when they differ, since setLayoutParams requests a
            // new layout pass on every call.
            if (layoutParams.bottomToTop != 2131428444 || layoutParams.bottomMargin != 0) {
                // -1 is ConstraintLayout UNSET, clearing the bottom-to-bottom constraint so it
                // cannot compete with bottomToTop.
                layoutParams.bottomToBottom = -1;
                layoutParams.bottomToTop = 2131428444;
                layoutParams.bottomMargin = 0;
                view.setLayoutParams(layoutParams);
                return;
            }
        } else {
            View spacer = this.spacerView;
            int spacerHeight;
            if (spacer != null && spacer.getVisibility() == 0) {
                spacerHeight = view.getContext().getResources().getDimensionPixelSize(2131165293);
            } else {
                spacerHeight = 0;
            }
            // Example: a visible spacer gives a margin of the dimension resource, an absent or
            // hidden one gives 0; bottomToBottom 0 is the parent id.
            if (layoutParams.bottomToBottom != 0 || layoutParams.bottomMargin != spacerHeight) {
                layoutParams.bottomToTop = -1;
                layoutParams.bottomToBottom = 0;
                layoutParams.bottomMargin = spacerHeight;
                view.setLayoutParams(layoutParams);
                return;
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {
        autoHidden = false;
        updateLayout();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        View view = this.view;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        view.animate().cancel();
        // Drops the delayed post so nothing touches the bar while stopped.
        handler.removeCallbacksAndMessages(null);
    }
}
