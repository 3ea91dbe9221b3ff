/*
 * Expands or collapses a content view by running a spring on its height, while an action view
 * inside it fades in and slides down. animateHeight measures the view's natural height at the
 * available width into fullHeight, saves its vertical margins and starts a SpringAnimation driven
 * through a HeightAnimationListener built around this object. applyHeight turns any height into a
 * progress fraction of fullHeight and derives the content alpha, scaled margins, horizontal scale
 * and the action view's alpha and offset from it. fullHeight and the two saved margins are state
 * shared by animateHeight, applyHeight and resetMargins. resetMargins runs at the start of every
 * animation and on cancel, restoring what an earlier run changed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.android.settingslib.widget.BannerMessagePreference;
import kotlin.comparisons.ComparisonsKt;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public final class BannerHeightAnimator {
    public final View actionView;
    private SpringAnimation animation;
    private final Context context;
    public final View contentView;
    /**
     * Natural height measured at the available width; it is the denominator for progress in
     * applyHeight and the spring's end value when expanding.
     */
    private int fullHeight;
    private final HeightAnimationListener listener;
    /**
     * Zero doubles as "not saved", so a real zero margin cannot be told apart from an unsaved one.
     */
    private int savedBottomMargin;
    private int savedTopMargin;
    /**
     * Available width: the chosen container width minus the parent's start and end padding.
     */
    private int width;

    public BannerHeightAnimator(Context context, View contentView, View actionView) {
        // Throws a NullPointerException right away if context is null.
        context.getClass();
        this.context = context;
        this.contentView = contentView;
        this.actionView = actionView;
        this.listener = new HeightAnimationListener(this);
    }

    /**
     * Compares the p fields of two BannerMessagePreference objects with Kotlin's compareValues,
     * which puts null before any non-null value.
     */
    public static int comparePreferences(Object first, Object second) {
        return ComparisonsKt.compareValues(((BannerMessagePreference) first).p, ((BannerMessagePreference) second).p);
    }

    public final void animateHeight(boolean expand, OnCompleteCallback onCompleteCallback) {
        View outerView;
        int parentWidth;
        int horizontalMargins;
        float endHeight;
        float startHeight;
        // A running spring is cancelled first so that two springs never drive the same view.
        DynamicAnimation runningAnimation = this.animation;
        if (runningAnimation != null && runningAnimation.isRunning()) {
            runningAnimation.cancel();
        }
        View content = this.contentView;
        // The transient state and the hardware layer (layer type 2) last for the whole animation,
        // and each early return below clears both.
        content.setHasTransientState(true);
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        content.setLayerType(2, null);
        // Restores margins saved by an earlier run, so that the measurement below sees the real
        // layout params.
        resetMargins();
        ViewParent parent = content.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        // With no View parent there is nothing to measure against, so the view jumps straight to
        // VISIBLE (0) when expanding or GONE (8) when collapsing, and the callback runs at once.
        if (parentView == null) {
            content.setVisibility(true != expand ? 8 : 0);
            content.setHasTransientState(false);
            content.setLayerType(0, null);
            onCompleteCallback.onComplete();
            return;
        }
        if (parentView.getWidth() == 0 && content.isAttachedToWindow()) {
            // Retry once the parent has been laid out and has a width; the retry sets both again.
            content.setHasTransientState(false);
            content.setLayerType(0, null);
            LayoutWaiter.runAfterLayout(parentView, new DeferredAction(this, expand, onCompleteCallback, 1));
            return;
        }
        ViewParent outerParent = parentView.getParent();
        if (outerParent instanceof View) {
            outerView = (View) outerParent;
        } else {
            outerView = null;
        }
        // The width comes from the grandparent if it is laid out, else the parent, else the full
        // screen width.
        if (outerView != null && outerView.getWidth() > 0) {
            parentWidth = outerView.getWidth();
        } else if (parentView.getWidth() > 0) {
            parentWidth = parentView.getWidth();
        } else {
            parentWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        }
        this.width = parentWidth;
        // For example, a parent 1080 px wide with 48 px padding on each side gives a width of 984.
        this.width = parentWidth - (parentView.getPaddingStart() + parentView.getPaddingEnd());
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (marginLayoutParams != null) {
            horizontalMargins = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        } else {
            horizontalMargins = 0;
        }
        // Exact width (1073741824 is MeasureSpec.EXACTLY) and an unspecified height (0) yield the
        // natural height; with width 984 and 16 px side margins the view is measured 952 wide.
        content.measure(View.MeasureSpec.makeMeasureSpec(CoroutineIntrinsics.coerceAtLeast(this.width - horizontalMargins, 0), 1073741824), 0);
        int measuredHeight = content.getMeasuredHeight();
        this.fullHeight = measuredHeight;
        // A zero height leaves nothing to animate, so the callback runs at once and the visibility
        // is left as it is.
        if (measuredHeight == 0) {
            content.setHasTransientState(false);
            content.setLayerType(0, null);
            onCompleteCallback.onComplete();
            return;
        }
        // Expanding starts from zero height and zero vertical margins, with the action view hidden
        // and lifted by an eighth of fullHeight, so that the first frame matches applyHeight at
        // progress 0.
        if (expand) {
            endHeight = measuredHeight;
            if (marginLayoutParams != null) {
                this.savedTopMargin = marginLayoutParams.topMargin;
                this.savedBottomMargin = marginLayoutParams.bottomMargin;
                marginLayoutParams.height = 0;
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.bottomMargin = 0;
                content.setLayoutParams(marginLayoutParams);
            }
            content.setVisibility(0);
            View action = this.actionView;
            action.setAlpha(0.0f);
            action.setTranslationY(-(this.fullHeight / 8.0f));
            startHeight = 0.0f;
        } else {
            // Collapsing starts from the current laid-out height; margins are saved only if none
            // were saved yet, so those kept by an earlier expand are not overwritten with animated
            // values.
            if (content.getHeight() > 0) {
                startHeight = content.getHeight();
                if (marginLayoutParams != null && this.savedTopMargin == 0) {
                    this.savedTopMargin = marginLayoutParams.topMargin;
                    this.savedBottomMargin = marginLayoutParams.bottomMargin;
                }
            } else {
                // The view is not laid out, so its height is pinned to fullHeight to start the
                // collapse from fully open.
                startHeight = this.fullHeight;
                content.getLayoutParams().height = this.fullHeight;
                content.requestLayout();
                if (marginLayoutParams != null) {
                    this.savedTopMargin = marginLayoutParams.topMargin;
                    this.savedBottomMargin = marginLayoutParams.bottomMargin;
                }
            }
            endHeight = 0.0f;
        }
        View action = this.actionView;
        ViewGroup.LayoutParams actionLayoutParams = action.getLayoutParams();
        // The action view is held at the full height while the container changes size;
        // resetMargins sets it back to WRAP_CONTENT (-2).
        actionLayoutParams.height = this.fullHeight;
        action.setLayoutParams(actionLayoutParams);
        // Applies the start frame at once, before the spring produces its first frame.
        applyHeight((int) startHeight);
        float heightForThreshold = this.fullHeight;
        HeightAnimationListener listenerCallback = this.listener;
        SpringAnimation springAnimator = new SpringAnimation(content, listenerCallback);
        SpringForce springForce = new SpringForce(endHeight);
        springForce.setStiffness(350.0f);
        // The spring counts 2% of the full height as a visible step, but at least 1 px; for a 300
        // px banner that is 6 px.
        float minimumChange = heightForThreshold * 0.02f;
        // Collapsing is critically damped (1.0) and does not overshoot; expanding at 0.8 can
        // overshoot past fullHeight, where applyHeight's alpha clamps still hold.
        springForce.setDampingRatio(true != expand ? 1.0f : 0.8f);
        springAnimator.setSpring(springForce);
        springAnimator.setStartValue(startHeight);
        springAnimator.setStartVelocity(0.0f);
        springAnimator.setMinimumVisibleChange(CoroutineIntrinsics.coerceAtLeast(minimumChange, 1.0f));
        // The completion callback goes to the end listener and is not called here.
        springAnimator.addEndListener(new BannerSpringEndListener(this, expand, onCompleteCallback));
        this.animation = springAnimator;
        springAnimator.start();
    }

    /**
     * Stops any running spring, then puts back the saved margins and the action view's
     * wrap-content height.
     */
    public final void cancelAnimation() {
        DynamicAnimation runningAnimation = this.animation;
        if (runningAnimation != null && runningAnimation.isRunning()) {
            runningAnimation.cancel();
        }
        resetMargins();
    }

    /**
     * Restores the saved vertical margins and zeroes the horizontal ones; the saved values are
     * kept, so later calls apply them again.
     */
    public final void resetMargins() {
        View view = this.contentView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        // Margins are only restored when some were saved before.
        if (marginLayoutParams != null && (this.savedTopMargin != 0 || this.savedBottomMargin != 0)) {
            marginLayoutParams.topMargin = this.savedTopMargin != 0 ? this.savedTopMargin : 0;
            marginLayoutParams.bottomMargin = this.savedBottomMargin != 0 ? this.savedBottomMargin : 0;
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
            view.setLayoutParams(marginLayoutParams);
        }
        this.actionView.getLayoutParams().height = -2;
        this.actionView.requestLayout();
    }

    /**
     * Maps a height to a frame: progress is height over fullHeight, or 0 before any measurement.
     * The content is fully opaque above 5% progress and invisible at or below it.
     */
    public final void applyHeight(int height) {
        float progress;
        float heightValue = height;
        if (this.fullHeight == 0) {
            progress = 0.0f;
        } else {
            progress = heightValue / this.fullHeight;
        }
        View view = this.contentView;
        view.setAlpha(progress <= 0.05f ? 0.0f : 1.0f);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.height = height;
        // Saved margins scale with progress: a saved top margin of 16 at progress 0.5 becomes 8.
        if (this.savedTopMargin > 0) {
            marginLayoutParams.topMargin = CoroutineIntrinsics.coerceAtLeast((int) (this.savedTopMargin * progress), 0);
        }
        if (this.savedBottomMargin > 0) {
            marginLayoutParams.bottomMargin = CoroutineIntrinsics.coerceAtLeast((int) (this.savedBottomMargin * progress), 0);
        }
        marginLayoutParams.width = -1;
        marginLayoutParams.leftMargin = 0;
        marginLayoutParams.rightMargin = 0;
        // The threshold is 56 dp in pixels; at density 2.75 it is 154 px, and a height of 77 px
        // gives scaleX 0.95.
        float halfThreshold = this.context.getResources().getDisplayMetrics().density * 28.0f;
        float threshold = halfThreshold + halfThreshold;
        // Small heights shrink the view horizontally towards 90%.
        if (heightValue <= threshold && threshold > 0.0f) {
            view.setScaleX((heightValue / threshold * 0.1f) + 0.9f);
        } else {
            view.setScaleX(1.0f);
        }
        view.setLayoutParams(marginLayoutParams);
        View actionView = this.actionView;
        // The action view stays hidden below 25% progress, then fades in over (p - 0.25) / 0.7 and
        // is fully opaque at 95%. Its offset eases from -fullHeight/8 to 0 over (p - 0.25) / 0.75:
        // with fullHeight 400 and progress 0.625, the offset is -25 and the alpha is about 0.54.
        actionView.setAlpha(progress < 0.25f ? 0.0f : CoroutineIntrinsics.coerceIn((progress - 0.25f) / 0.7f, 0.0f, 1.0f));
        float offset = this.fullHeight / 8.0f;
        float startOffset = -offset;
        actionView.setTranslationY(!(progress < 0.25f) ? startOffset + (offset * CoroutineIntrinsics.coerceIn((progress - 0.25f) / 0.75f, 0.0f, 1.0f)) : startOffset);
    }
}
