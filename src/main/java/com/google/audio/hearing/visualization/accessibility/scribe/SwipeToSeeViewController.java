/*
 * Shows a swipe hint view for a limited time and slides it up off screen when asked. show makes
 * the view visible and posts a delayed action on a main-thread handler. slideOut and onStop cancel
 * anything pending on that handler. slideOut plays a translate animation only when the view is
 * visible and the animating flag was false. onCreate and onStart each observe subscriptions.state
 * with the lifecycle owner, the onStart observer only once per controller.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.CallbackAdapter;
import unnamed.DelayedAction;
import unnamed.FlowOwner;
import unnamed.IndexedCallback;
import unnamed.SlideAnimationListener;
import unnamed.StringUtils;
import org.joda.time.Duration;

public class SwipeToSeeViewController implements DefaultLifecycleObserver {

  /**
   * Base time for the hint; show passes it through StringUtils.getRecommendedTimeout before
   * posting.
   */
  static final Duration SWIPE_HINT_DURATION = Duration.millis(5000L);
  public final View view;
  public final ScrollTextFlowLayout textFlowLayout;
  public final TranscriptManager transcriptManager;
  public final FlowOwner subscriptions;
  private final Handler handler =
      new Handler(Looper.getMainLooper());
  /**
   * Claimed when a slide starts; while it is true, further slideOut calls return without
   * animating.
   */
  public final AtomicBoolean animating = new AtomicBoolean(false);
  private IndexedCallback startCallback;

  public SwipeToSeeViewController(
      View view, ScrollTextFlowLayout textFlowLayout,
      TranscriptManager transcriptManager, FlowOwner subscriptions) {
    this.view = view;
    this.textFlowLayout = textFlowLayout;
    this.transcriptManager = transcriptManager;
    this.subscriptions = subscriptions;
  }

  @Override
  public final void onCreate(LifecycleOwner event) {
    subscriptions.state.observe(event, new CallbackAdapter(this, 15));
  }

  @Override
  public final void onStart(LifecycleOwner event) {
    // startCallback stays set after the first start, so later onStart calls add no second
    // observer.
    if (startCallback != null) {
      return;
    }
    IndexedCallback callback = new IndexedCallback(this, 4);
    startCallback = callback;
    subscriptions.state.observe(event, callback);
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {}

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner event) {
    // Drops the pending delayed action so it does not run after the owner stops.
    handler.removeCallbacksAndMessages(null);
  }

  public final void show() {
    // Clearing first means repeated calls keep only the latest delay.
    handler.removeCallbacksAndMessages(null);
    view.setVisibility(View.VISIBLE);
    handler.postDelayed(
        new DelayedAction(this, 2),
        StringUtils.getRecommendedTimeout(view.getContext(),
            SWIPE_HINT_DURATION).getMillis());
  }

  public final void slideOut() {
    handler.removeCallbacksAndMessages(null);
    // Pending messages are already cleared even when this returns early; compareAndSet checks and
    // claims the flag in one atomic step.
    if (view.getVisibility() != View.VISIBLE || !animating.compareAndSet(false, true)) {
      return;
    }
    int[] locationOnScreen = new int[2];
    view.getLocationOnScreen(locationOnScreen);
    // Example: a view 120 px tall whose top is at y 200 moves up by 320 px, so its bottom ends at
    // the top of the screen.
    int floatingLabelLower = view.getHeight() + locationOnScreen[1];
    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
        -floatingLabelLower);
    translateAnimation.setDuration(Duration.millis(500L).getMillis());
    translateAnimation.setAnimationListener(new SlideAnimationListener(this, 0));
    view.startAnimation(translateAnimation);
  }
}
