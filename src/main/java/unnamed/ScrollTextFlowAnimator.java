/*
 * Shows a view for a timeout based on five seconds and then slides it up off screen, reacting to a
 * TranscriptsViewModel's transcripts LiveData. As a lifecycle observer it adds one observer in
 * onCreate and another in onStart, and onStop removes only the onStart one along with pending
 * delayed tasks. show makes the view visible and posts a TaskRunnable after the timeout.
 * animateOut runs the slide, and the animating flag keeps a second slide-out from starting while
 * it is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class ScrollTextFlowAnimator implements DefaultLifecycleObserver {
    static final Duration DISPLAY_DURATION = Duration.ofSeconds(5L);
    public final AtomicBoolean animating = new AtomicBoolean(false);
    public final ScrollTextFlowLayout layout;
    public final SurveyBannerController flowState;
    /**
     * All delayed work is posted to this main-looper handler, so removeCallbacksAndMessages(null)
     * in show, animateOut and onStop cancels every pending task.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final View view;
    public final TranscriptsViewModel viewModel;
    private StartObserver startObserver;

    // Slides the view up off the screen and hides it once the animation ends.
    public final void animateOut() {
        // Cancels any pending delayed task first, even when no animation starts.
        this.handler.removeCallbacksAndMessages(null);
        // Starts only when the view is visible and compareAndSet wins, so repeated or overlapping
        // calls start at most one animation.
        if (this.view.getVisibility() == View.VISIBLE && this.animating.compareAndSet(false, true)) {
            int[] location = new int[2];
            this.view.getLocationOnScreen(location);
            int top = location[1];
            // Slides from y 0 to -(top + height), leaving the bottom edge at the screen's top. For
            // example, top 300 and height 120 give a -420 px move over 500 ms.
            TranslateAnimation animation =
                    new TranslateAnimation(0.0f, 0.0f, 0.0f, -(top + this.view.getHeight()));
            animation.setDuration(500L);
            animation.setAnimationListener(new HideOnAnimationEnd(this, 0));
            this.view.startAnimation(animation);
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // A new observer is created on each start and kept so onStop can remove exactly this one.
        StartObserver observer = new StartObserver(this, 6);
        this.startObserver = observer;
        this.viewModel.transcripts.observe(owner, observer);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        this.handler.removeCallbacksAndMessages(null);
        if (this.startObserver != null) {
            this.viewModel.transcripts.removeObserver(this.startObserver);
            this.startObserver = null;
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Bound to the owner's lifecycle, so LiveData drops it when the owner is destroyed; onStop
        // does not remove it.
        ValueChangeObserver observer = new ValueChangeObserver(this, 1);
        this.viewModel.transcripts.observe(owner, observer);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {

    }

    public final void show() {
        this.handler.removeCallbacksAndMessages(null);
        this.view.setVisibility(View.VISIBLE);
        TaskRunnable task = new TaskRunnable(this, 9);
        // DISPLAY_DURATION passes through ScribeUtils2.getAccessibilityTimeout and is converted to
        // milliseconds. Because earlier tasks were removed above, calling show again restarts the
        // countdown.
        long result = ScribeUtils2.getAccessibilityTimeout(
                this.view.getContext(), DISPLAY_DURATION).toMillis();
        this.handler.postDelayed(task, result);
    }

    public ScrollTextFlowAnimator(View view, ScrollTextFlowLayout layout, SurveyBannerController flowState,
    TranscriptsViewModel viewModel) {
        super();
        this.view = view;
        this.layout = layout;
        this.flowState = flowState;
        this.viewModel = viewModel;
    }
}
