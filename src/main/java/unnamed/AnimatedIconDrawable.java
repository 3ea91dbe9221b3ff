package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;

/**
 * An animated icon the visualizer can start, stop and seek (the seekable animated vector drawable
 * as the visualizer sees it: its callbacks list, its one listener and its animation are fields the
 * visualizer edits). It wraps the drawable the resource inflates to and runs it through the
 * framework's animated vector support; a drawable with nothing to animate ends on the next
 * main-loop turn. The framework cannot seek, so a seek holds the animation at its start.
 */
public final class AnimatedIconDrawable extends Drawable implements Animatable {

  /** The drawable's animation state. */
  public static final class State {
    public final Timeline animatorSet;

    State(Timeline animatorSet) {
      this.animatorSet = animatorSet;
    }
  }

  /** Where a seek has put the animation. */
  public static final class SeekState {
    private long playTime = -1;

    public void setPlayTime(long playTime, boolean reversing) {
      this.playTime = playTime;
    }

    /** Whether the animation has been sought to some time. */
    public boolean isActive() {
      return playTime >= 0;
    }
  }

  /** The animation of the wrapped drawable, with the seek steps the visualizer runs. */
  public final class Timeline extends BaseAnimator {
    public boolean reversing;
    public boolean started;
    public final SeekState seekState = new SeekState();

    /** The framework does not report an animated vector's length, so it counts as unbounded. */
    @Override
    public long getTotalDuration() {
      return -1L;
    }

    public void initAnimation() {}

    public void updateEventIndex(long playTime) {}

    public void initChildren() {}

    /** Holds the wrapped animation at its start (the framework cannot seek). */
    public void animateToPlayTime(long playTime, long lastPlayTime, boolean inReverse) {
      if (inner instanceof AnimatedVectorDrawable) {
        ((AnimatedVectorDrawable) inner).reset();
      }
    }

    public void pulseFrame() {
      invalidateSelf();
    }
  }

  public ArrayList animationCallbacks;
  public AnimatorListenerBridge animatorListener;
  public final State state;

  private final Drawable inner;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean running;

  private AnimatedIconDrawable(Drawable inner) {
    this.inner = inner;
    this.state = new State(new Timeline());
    inner.setCallback(
        new Drawable.Callback() {
          @Override
          public void invalidateDrawable(Drawable who) {
            invalidateSelf();
          }

          @Override
          public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
          }

          @Override
          public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
          }
        });
    if (inner instanceof Animatable2) {
      ((Animatable2) inner)
          .registerAnimationCallback(
              new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                  state.animatorSet.notifyStart();
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                  end();
                }
              });
    }
  }

  public static AnimatedIconDrawable create(Context context, int resId) {
    Drawable drawable = ContextCompat.getDrawable(context, resId);
    if (drawable == null) {
      throw new IllegalArgumentException("No drawable for resource " + resId);
    }
    return new AnimatedIconDrawable(drawable.mutate());
  }

  @Override
  public void start() {
    if (running) {
      return;
    }
    running = true;
    state.animatorSet.started = true;
    if (inner instanceof Animatable2) {
      ((Animatable2) inner).start();
    } else {
      state.animatorSet.notifyStart();
      handler.post(this::end);
    }
  }

  @Override
  public void stop() {
    if (!running) {
      return;
    }
    if (inner instanceof Animatable) {
      ((Animatable) inner).stop();
    }
    handler.removeCallbacksAndMessages(null);
    end();
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  private void end() {
    if (!running) {
      return;
    }
    running = false;
    state.animatorSet.started = false;
    state.animatorSet.notifyEnd();
  }

  @Override
  public void draw(Canvas canvas) {
    inner.draw(canvas);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    inner.setBounds(bounds);
  }

  @Override
  public int getIntrinsicWidth() {
    return inner.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return inner.getIntrinsicHeight();
  }

  @Override
  public void setAlpha(int alpha) {
    inner.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    inner.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
