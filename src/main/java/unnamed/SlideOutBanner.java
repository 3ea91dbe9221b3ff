/*
 * Hides a banner over the transcript, either after a timeout or by sliding it off the top of the
 * screen. showTemporarily makes the banner visible and queues a delayed task; slideOut animates it
 * away, with the atomic animating flag blocking overlapping slides until AnimationEndListener2
 * hides the view and clears it. While started, a layout-change listener on the transcript and a
 * LiveData observer on the search model's transcripts feed it updates; stopping removes the layout
 * listener and any queued task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class SlideOutBanner implements DefaultLifecycleObserver {
    static final Duration HIDE_DELAY = Duration.ofSeconds(5L);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the start of a slide until its end callback; compareAndSet turns a second slide
     * request into a no-op meanwhile.
     */
    public final AtomicBoolean animating = new AtomicBoolean(false);
    public final View view;
    public final ScrollTextFlowLayout textFlowLayout;
    public final TranscriptViewModel sourceData;
    public final TranscriptSearchViewModel stateSource;
    private final View.OnLayoutChangeListener layoutChangeListener;
    private final ChangeObserver2 changeObserver;

    public SlideOutBanner(View view, ScrollTextFlowLayout textFlowLayout, TranscriptViewModel sourceData, TranscriptSearchViewModel stateSource) {
        this.view = view;
        this.textFlowLayout = textFlowLayout;
        this.sourceData = sourceData;
        this.stateSource = stateSource;
        layoutChangeListener = new LayoutChangeListener(this, view, 1);
        changeObserver = new ChangeObserver2(this, 5);
    }

    public final void slideOut() {
        handler.removeCallbacksAndMessages(null);
        View view = this.view;
        // 0 is View.VISIBLE; a hidden banner or one already sliding is left as is.
        if (view.getVisibility() == 0 && animating.compareAndSet(false, true)) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int y = location[1];
            // Slide the view up until it is fully off the top of the screen.
            TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(y + view.getHeight()));
            // Duration in milliseconds.
            animation.setDuration(500L);
            animation.setAnimationListener(new AnimationEndListener2(this));
            view.startAnimation(animation);
        }
    }

    public final void showTemporarily() {
        Handler handler = this.handler;
        // Replaces any earlier queued task, so only the latest timeout counts.
        handler.removeCallbacksAndMessages(null);
        View view = this.view;
        view.setVisibility(0);
        handler.postDelayed(new DispatchTask(this, 10), ResponseStoreHolder.getRecommendedTimeout(view.getContext(), HIDE_DELAY).toMillis());
    }

    public final boolean isTextEmpty() {
        ScrollTextFlowLayout layout = this.textFlowLayout;
        if (layout == null) {
            // No layout counts as empty, the same as a layout with no text.
            return true;
        }
        if (TextUtils.isEmpty(layout.getSnapshot().text)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        BannerObserver observer = new BannerObserver(this, 4);
        // Observes with the owner's lifecycle, so LiveData delivers only while the owner is
        // started.
        stateSource.transcripts.observe(owner, observer);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {
        textFlowLayout.addOnLayoutChangeListener(layoutChangeListener);
        stateSource.transcripts.observe(owner, changeObserver);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        textFlowLayout.removeOnLayoutChangeListener(layoutChangeListener);
        handler.removeCallbacksAndMessages(null);
    }
}
