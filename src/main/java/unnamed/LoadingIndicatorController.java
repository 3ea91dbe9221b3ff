/*
 * Shows and hides an animated loading spinner and a separate status view according to the flags in
 * an IndicatorState. Callers change a flag, for example through setEnabledState, and then call
 * refresh. refresh picks the view that belongs on screen and starts or stops the spinner to match.
 * Hiding the spinner fades its container out over FADE_DURATION while fadeRunning is set, so a
 * half-faded container already counts as hidden. The number 1 means the spinner container and any
 * other number means the status view, in refresh, applyVisibility and isVisibleState alike.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import androidx.lifecycle.Observer;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Controller for displaying an animated loading indicator.
 */
public final class LoadingIndicatorController implements IndicatorController {

  public static final Duration FADE_DURATION = Duration.ofMillis(500);

  public final Observer enabledObserver = new SwitchObserver(this, 16);
  public final Observer stateObserver = new SwitchObserver(this, 17);
  public final Observer refreshObserver = new SwitchObserver(this, 18);
  public final IndicatorCallback callback = new ScribeCallback(this, 0);

  private final Context context;
  private final View containerView;
  public final ImageView iconView;
  private final TextView label;
  private final View statusView;
  public final AnimatedVectorDrawableCompat icon;
  /**
   * Runs from full alpha to zero; the constructor sets its length to FADE_DURATION and attaches a
   * HideOnAnimationEnd listener built with the container.
   */
  private final AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0);
  private final AnimationCallback imageTarget = new ImageLoadTarget(this);
  public final SurveyLifecycleCallbacks playbackListener = new PlaybackListener(this);
  public final TranscriptionListener transcriptListener = (transcript, updateType) -> new android.os.Handler(android.os.Looper.getMainLooper()).post(new TranscriptUpdateTask(this, transcript, updateType, 6));
  public final Observer switchObserver = new SwitchObserver(this, 19);
  public final IndicatorState state;
  /**
   * Set when the fade-out starts and cleared only when refresh shows the spinner again; while set,
   * isVisibleState(1) is false.
   */
  private boolean fadeRunning = false;

  public LoadingIndicatorController(
      Context context, View containerView, View statusView) {
    this.context = context;
    this.containerView = containerView;
    this.statusView = statusView;
    state = new IndicatorState();
    fadeAnimation.setDuration(FADE_DURATION.toMillis());
    fadeAnimation.setAnimationListener(new HideOnAnimationEnd(containerView, 1));
    label = containerView.findViewById(R.id.loading_text);
    updateLabel();
    icon = AnimatedVectorDrawableCompat.create(context, R.drawable.loading_spinner);
    iconView = containerView.findViewById(R.id.loading_icon);
    iconView.setImageDrawable(icon);
  }

  public void setEnabledState(boolean enabled) {
    state.enabled = enabled;
    refresh();
  }

  public void refresh() {
    // The indicator is active only when it is not hidden, is attached and started, and is not
    // finished; otherwise both views are taken down in the else branch.
    if (!state.hidden
        && state.attached
        && state.started
        && !state.finished) {
      // i becomes 2 (status view) if any blocking flag holds: a failure, a pending request with no
      // connection, no availability, a pause or a disabled state. Otherwise it becomes 1
      // (spinner); for example, setEnabledState(false) yields 2.
      int i;
      if (state.failed
          || (state.pending && !state.connected)
          || !state.available
          || state.paused
          || !state.enabled) {
        i = 2;
      } else {
        i = 1;
      }
      // Nothing changes if the chosen view is already showing; a spinner still fading out does not
      // count as showing, so it is brought back.
      if (isVisibleState(i)) {
        return;
      }
      // Showing one view first takes down the other: case 0 (i is 1) hides the status view, and
      // default (i is 2) fades out the spinner.
      switch (i - 1) {
        case 0:
          // Cancels the fade-out in progress before the container is made visible again.
          if (fadeRunning) {
            containerView.clearAnimation();
            fadeRunning = false;
          }
          applyVisibility(2);
          containerView.setVisibility(View.VISIBLE);
          // The callback is registered before start, so imageTarget receives the drawable's events
          // from the first run.
          icon.registerAnimationCallback(imageTarget);
          icon.start();
          return;
        default:
          applyVisibility(1);
          statusView.setVisibility(View.VISIBLE);
      }
    } else {
      // Both checks are needed because either view may still be up when the indicator becomes
      // inactive.
      if (isVisibleState(1)) {
        applyVisibility(1);
      }
      if (isVisibleState(2)) {
        applyVisibility(2);
      }
    }
  }

  /**
   * Takes down view v and does nothing if it is not currently showing, so callers can call it
   * without checking first.
   */
  private void applyVisibility(int v) {
    if (!isVisibleState(v)) {
      return;
    }
    switch (v - 1) {
      case 0:
        // The spinner container is not hidden at once: the fade runs, and fadeRunning already
        // marks it as gone for isVisibleState.
        fadeRunning = true;
        containerView.startAnimation(fadeAnimation);
        icon.unregisterAnimationCallback(imageTarget);
        icon.stop();
        return;
      default:
        statusView.setVisibility(View.GONE);
    }
  }

  public void updateLabel() {
    int level = FeatureFlags.level;
    String ttsLangCode = LanguageNames.getLabel(context, R.string.menu_language);
    label.setText(ttsLangCode);
  }

  /**
   * A container counts as visible only when it is VISIBLE and not fading out; every other value
   * checks the status view.
   */
  public boolean isVisibleState(int state) {
    switch (state - 1) {
      case 0:
        return containerView.getVisibility() == View.VISIBLE && !fadeRunning;
      default:
        return statusView.getVisibility() == View.VISIBLE;
    }
  }


  /** Shows or hides the indicator for the current state. */
  public void updateIndicator() {
    refresh();
  }
}
