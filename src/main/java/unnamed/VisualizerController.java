/*
 * Runs the sound visualizer screen. The constructor takes its collaborators from VisualizerParams,
 * finds the views under the root, picks an animated icon by device type and hooks up the dismiss
 * button, back callback and a lifecycle observer. start plays the icon animation, or jumps to its
 * last frame when all system animation scales are 0, and then posts a delayed ControllerRunnable;
 * the running flag keeps a second start from repeating this. stop undoes this work by clearing
 * delayed tasks, vibration, the scheduled dismissal and the drawable callback, and the observer
 * calls it on every pause.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.time.Duration;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.fragment.app.FragmentActivity;

public final class VisualizerController {
  public final VisualizerCallback callback;
  public final DrawableAnimationCallback backCallback;
  public final LinearLayout contentContainer;
  public final AnimatedIconDrawable animator;

  private final FragmentActivity activity;
  private final Context context;
  private final SoundEventNotifier alertSettings;
  private final VibrationController vibratorHolder;
  private final DismissController dismissController;
  private final MaterialButton dismissButton;
  private final LinearLayout container;
  private final ImageView iconView;
  private final TextView statusText;
  /**
   * Both handlers run on the looper of the constructing thread, which must have one; stop clears
   * only delayHandler's tasks.
   */
  private final Handler delayHandler = new Handler(Looper.myLooper());
  private final Handler postHandler = new Handler(Looper.myLooper());
  private final AtomicBoolean running = new AtomicBoolean(false);

  /**
   * shortDuration is the dismissal delay passed to DismissController, and longDuration is the
   * delay of the runnable that start posts on either path.
   */
  protected static final Duration shortDuration = Duration.ofSeconds(3);
  protected static final Duration longDuration = Duration.ofMillis(4250);

  public VisualizerController(VisualizerParams params) {
    activity = params.activity;
    context = params.activity;
    alertSettings = params.alertSettings;
    vibratorHolder = params.vibratorHolder;
    dismissController = params.dismissController;
    callback = params.callback;

    final var root = params.root;

    container = root.findViewById(R.id.visualizer_container);
    contentContainer = root.findViewById(R.id.visualizer_content);
    iconView = root.findViewById(R.id.visualizer_icon);
    final var deviceType = DeviceSettings.getDeviceType(context);
    final int drawable;
    // The device type is shifted by one as in the settings screens, so type 3 gives case 2 and the
    // auto drawable, and unmatched types use the default icon.
    switch (deviceType - 1) {
      case 2:
        // Auto.
        drawable = R.drawable.visualizer;
        break;
      case 1:
        // TV.
        drawable = R.drawable.visualizer_tv;
        break;
      case 3:
        // Wear.
        drawable = R.drawable.wave;
        break;
      default:
        drawable = R.drawable.visualizer_black_24dp;
        break;
    }
    // The animated drawable is created once and reused by every start and stop.
    animator = AnimatedIconDrawable.create(context, drawable);
    statusText = root.findViewById(R.id.visualizer_status_text);
    backCallback = new VisualizerBackCallback(this);

    dismissButton = root.findViewById(R.id.visualizer_button_dismiss);
    dismissButton.setOnClickListener(new ClickActionListener(this, 17));

    activity.getLifecycle().addObserver(new VisualizerLifecycleObserver(this));
  }

  public final void showDismissState() {
    dismissButton.setVisibility(View.VISIBLE);
    iconView.setImageResource(R.drawable.hand_wave);
  }

  public final void setContainerVisibility(int visibility) {
    container.setVisibility(visibility);
  }

  public final void start() {
    if (isRunning()) return;
    running.set(true);

    // With focus navigation, the content container is made focusable and ControllerRunnable code 5
    // is posted to run on a later loop pass.
    if (ThemeUtils.needsFocusNavigation(context)) {
      contentContainer.setFocusable(true);
      postHandler.post(new ControllerRunnable(this, 5));
    }

    dismissButton.setVisibility(View.GONE);

    // Stops any animation still playing before the drawable is set on the icon.
    animator.stop();
    iconView.setImageDrawable(animator);
    // The animation is skipped only when the window, transition and animator scales are all 0; any
    // nonzero scale plays it.
    if (SqlCheckpointer.getGlobalFloat(activity, Settings.Global.WINDOW_ANIMATION_SCALE) == 0.0f
        && SqlCheckpointer.getGlobalFloat(activity, Settings.Global.TRANSITION_ANIMATION_SCALE) == 0.0f
        && SqlCheckpointer.getGlobalFloat(activity, Settings.Global.ANIMATOR_DURATION_SCALE) == 0.0f) {
      // Animations are turned off: seek straight to the last frame of the animation.
      final long playTime = activity.getResources().getInteger(R.integer.animation_last_frame_ms);
      final var animatorSet = animator.state.animatorSet;
      // A total duration of -1 marks an infinite set, which cannot be sought in reverse, and a
      // play time outside 0 through a finite duration is rejected.
      if (animatorSet.reversing && animatorSet.getTotalDuration() == -1L) {
        throw new UnsupportedOperationException("Error: Cannot seek in reverse in an infinite AnimatorSet");
      }
      if (animatorSet.getTotalDuration() != -1L && playTime > animatorSet.getTotalDuration() || playTime < 0L) {
        throw new UnsupportedOperationException("Error: Play time should always be in between0 and duration.");
      }
      animatorSet.initAnimation();
      // A started set only needs its seek time updated. An idle set first resets its children when
      // no seek is active, then animates to the play time, records it and pulses one frame so the
      // final state is applied without running.
      if (animatorSet.started) {
        animatorSet.seekState.setPlayTime(playTime, animatorSet.reversing);
      } else {
        if (animatorSet.reversing) {
          throw new UnsupportedOperationException("Error: Something went wrong. mReversing should not be set when AnimatorSet is not started.");
        }
        if (!animatorSet.seekState.isActive()) {
          animatorSet.updateEventIndex(0L);
          animatorSet.initChildren();
          animatorSet.seekState.setPlayTime(0L, animatorSet.reversing);
        }
        animatorSet.animateToPlayTime(playTime, 0L, animatorSet.reversing);
        animatorSet.seekState.setPlayTime(playTime, animatorSet.reversing);
        animatorSet.pulseFrame();
      }
      // Redraws the icon at the sought frame, then shows the alert notification at once and posts
      // code 6 after 4250 ms.
      animator.invalidateSelf();
      cancelNotification();
      delayHandler.postDelayed(new ControllerRunnable(this, 6), longDuration.toMillis());
    } else {
      // Register the callback on the drawable unless it is already registered.
      final var callbacks = animator.animationCallbacks;
      registerCallback:
      {
        // The list is copy-on-write: a new ArrayList replaces the old one before the add. The
        // labeled break skips both the add and the listener setup when the callback is already
        // present.
        if (callbacks == null) {
          animator.animationCallbacks = new ArrayList<>();
        } else {
          if (callbacks.contains(backCallback)) {
            break registerCallback;
          }
          animator.animationCallbacks = new ArrayList<>(animator.animationCallbacks);
        }
        animator.animationCallbacks.add(backCallback);
        // The bridge is attached only while none exists, as update, plain and pause listener of
        // the animator set; stop detaches it once the last callback is gone.
        if (animator.animatorListener == null) {
          animator.animatorListener = new AnimatorListenerBridge(animator);
          animator.state.animatorSet.addUpdateListener(animator.animatorListener);
          final BaseAnimator listenerOwner = animator.state.animatorSet;
          final var listener = animator.animatorListener;
          if (listenerOwner.listeners == null) {
            listenerOwner.listeners = new ArrayList<>();
          }
          listenerOwner.listeners.add(listener);
          final BaseAnimator pauseListenerOwner = animator.state.animatorSet;
          final var pauseListener = animator.animatorListener;
          if (pauseListenerOwner.pauseListeners == null) {
            pauseListenerOwner.pauseListeners = new ArrayList<>();
          }
          pauseListenerOwner.pauseListeners.add(pauseListener);
        }
      }

      animator.start();
      // Code 7 runs 4250 ms after the animation starts unless stop clears it first.
      delayHandler.postDelayed(new ControllerRunnable(this, 7), longDuration.toMillis());
    }

    statusText.setVisibility(View.VISIBLE);
    final var deviceType = DeviceSettings.getDeviceType(context);
    final int resId;
    // The status text and the content description below are both chosen by device type, each with
    // a default for unmatched types.
    switch (deviceType - 1) {
      case 2:
        // Auto.
        resId = R.string.status_long_duration_tv;
        break;
      case 1:
        // TV.
        resId = R.string.status_long_duration;
        break;
      case 3:
        // Wear.
        resId = R.string.status_short_duration;
        break;
      default:
        resId = R.string.status_running;
        break;
    }
    statusText.setText(resId);

    {
      final var deviceType2 = DeviceSettings.getDeviceType(context);
      final int resId2;
      switch (deviceType2 - 1) {
        case 2:
          // Auto.
          resId2 = R.string.auto_status_long_duration;
          break;
        case 1:
          // TV.
          resId2 = R.string.tv_status_long_duration;
          break;
        case 3:
          // Wear.
          resId2 = R.string.wear_status_short_duration;
          break;
        default:
          resId2 = R.string.dolphin_status_running;
          break;
      }
      contentContainer.setContentDescription(activity.getString(resId2));
    }
    // Logs event 1 for every start that gets past the running check, on either path.
    UsageTracker.getInstance().logIntEvent(1);
  }

  /**
   * Shows the notification for the ALARM entry (the smoke alarm's group), starts vibration and
   * schedules dismissal after 3 s. The map entry must be a SoundAlert.
   */
  public final void cancelNotification() {
    // The ALARM entry must be a SoundEventInfo, or the cast throws ClassCastException.
    final var event = (SoundEventInfo) IntentFactory.getSoundEventMap().get(SoundEventLabel.ALARM);
    alertSettings.showSoundNotification(event, false).getInt("notification_id");
    vibratorHolder.startVibration();
    dismissController.scheduleDismiss(shortDuration);
  }

  public final void stop() {
    // Does nothing unless running, so repeated stops, including one on each pause, have no effect.
    if (isRunning()) {
      running.set(false);
      // Remove all pending delayed tasks of the handler.
      delayHandler.removeCallbacksAndMessages(null);
      ((Vibrator) vibratorHolder.vibrator).cancel();
      // Cancelling the vibration and the scheduled dismissal undoes what cancelNotification
      // started.
      dismissController.cancelDismiss();

      // Unregister the callback from the drawable.
      final var callbacks = animator.animationCallbacks;
      if (callbacks != null) {
        // Removal uses the same copy-on-write replacement as start.
        if (callbacks.contains(backCallback)) {
          animator.animationCallbacks = new ArrayList<>(animator.animationCallbacks);
          animator.animationCallbacks.remove(backCallback);
        }
        // The bridge is detached only once no callbacks remain, and each listener list is set back
        // to null when emptied, which matches the null checks in start.
        if (animator.animationCallbacks.isEmpty()) {
          final var listener = animator.animatorListener;
          if (listener != null) {
            animator.state.animatorSet.removeUpdateListener(listener);
            final BaseAnimator listenerOwner = animator.state.animatorSet;
            final var registeredListener = animator.animatorListener;
            final var listeners = listenerOwner.listeners;
            if (listeners != null) {
              listeners.remove(registeredListener);
              if (listenerOwner.listeners.size() == 0) {
                listenerOwner.listeners = null;
              }
            }
            final BaseAnimator pauseListenerOwner = animator.state.animatorSet;
            final var registeredPauseListener = animator.animatorListener;
            final var pauseListeners = pauseListenerOwner.pauseListeners;
            if (pauseListeners != null) {
              pauseListeners.remove(registeredPauseListener);
              if (pauseListenerOwner.pauseListeners.size() == 0) {
                pauseListenerOwner.pauseListeners = null;
              }
            }
            animator.animatorListener = null;
          }
        }
      }
    }
  }

  /**
   * The lifecycle observer reads this to decide whether to show the dismiss state.
   */
  public final boolean isRunning() {
    return running.get();
  }
}
