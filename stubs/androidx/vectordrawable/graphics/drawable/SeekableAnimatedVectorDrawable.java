/*
 * Wraps one inflated drawable, passing drawing and sizing to it and passing its start and end
 * events to the registered callbacks. In the library, setCurrentPlayTime only moves the
 * animation's position. Here it first stops a running animation, so callbacks receive
 * onAnimationEnd, and it resets a framework animated vector drawable.
 */
package androidx.vectordrawable.graphics.drawable;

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
 * Stand-in for androidx.vectordrawable:vectordrawable-seekable's SeekableAnimatedVectorDrawable,
 * which Maven Central does not serve. It wraps the drawable the resource inflates to and runs it
 * through the framework's animated vector support; a drawable with nothing to animate ends on the
 * next main-loop turn. The framework cannot seek, so setCurrentPlayTime checks the play time and
 * holds the animation at its start.
 */
public class SeekableAnimatedVectorDrawable extends Drawable implements Animatable {

    /** Told when the animation starts and ends. */
    public abstract static class AnimationCallback {
        public void onAnimationStart(SeekableAnimatedVectorDrawable drawable) {}

        public void onAnimationEnd(SeekableAnimatedVectorDrawable drawable) {}
    }

    private final Drawable inner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Replaced by a copy before each change, so a list being notified never changes under it.
    private ArrayList<AnimationCallback> callbacks;
    private boolean running;

    private SeekableAnimatedVectorDrawable(Drawable inner) {
        this.inner = inner;
        inner.setCallback(new Drawable.Callback() {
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
            ((Animatable2) inner).registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                    notifyStart();
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    notifyEnd();
                }
            });
        }
    }

    public static SeekableAnimatedVectorDrawable create(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            throw new IllegalArgumentException("No drawable for resource " + resId);
        }
        return new SeekableAnimatedVectorDrawable(drawable.mutate());
    }

    public void registerAnimationCallback(AnimationCallback callback) {
        if (callback == null) {
            return;
        }
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        } else if (callbacks.contains(callback)) {
            return;
        } else {
            callbacks = new ArrayList<>(callbacks);
        }
        callbacks.add(callback);
    }

    public boolean unregisterAnimationCallback(AnimationCallback callback) {
        if (callbacks == null || !callbacks.contains(callback)) {
            return false;
        }
        callbacks = new ArrayList<>(callbacks);
        callbacks.remove(callback);
        if (callbacks.isEmpty()) {
            callbacks = null;
        }
        return true;
    }

    /** Holds the animation at the given play time; negative times are refused as in the library. */
    public void setCurrentPlayTime(long playTime) {
        if (playTime < 0) {
            throw new UnsupportedOperationException(
                    "Error: Play time should always be in between0 and duration.");
        }
        stop();
        if (inner instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) inner).reset();
        }
        invalidateSelf();
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        if (inner instanceof Animatable2) {
            ((Animatable2) inner).start();
        } else {
            notifyStart();
            handler.post(this::notifyEnd);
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
        notifyEnd();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private void notifyStart() {
        ArrayList<AnimationCallback> list = callbacks;
        if (list != null) {
            for (AnimationCallback callback : list) {
                callback.onAnimationStart(this);
            }
        }
    }

    private void notifyEnd() {
        if (!running) {
            return;
        }
        running = false;
        ArrayList<AnimationCallback> list = callbacks;
        if (list != null) {
            for (AnimationCallback callback : list) {
                callback.onAnimationEnd(this);
            }
        }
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
