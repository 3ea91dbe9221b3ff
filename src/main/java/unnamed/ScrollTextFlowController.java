/*
 * Schedules a delayed task on the main thread when the lifecycle owner stops and cancels it when
 * the owner starts again. The task therefore runs only if the owner stays stopped for
 * DELAY_MILLIS, which is five seconds. The layout, callback and onIdle runnable are kept in public
 * fields.
 */
package unnamed;

import org.joda.time.Duration;
import android.os.Handler;
import android.os.Looper;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class ScrollTextFlowController implements DefaultLifecycleObserver {
  static final Duration DELAY_MILLIS = Duration.millis(5000L);
  final Handler handler = new Handler(Looper.getMainLooper());
  public final ScrollTextFlowLayout layout;
  public final TextFlowCallback callbackHolder;
  public final Runnable onIdle;

  public ScrollTextFlowController(ScrollTextFlowLayout layout,
      TextFlowCallback callbackHolder,
      Runnable onIdle) {
    this.layout = layout;
    this.callbackHolder = callbackHolder;
    this.onIdle = onIdle;
  }

  public void cancelPending() {
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
  }
  @Override
  public void onStart(LifecycleOwner owner) {
    // Starting again cancels the task posted by onStop, so a stop shorter than five seconds runs
    // nothing.
    cancelPending();
  }
  @Override
  public void onResume(LifecycleOwner owner) {
  }
  @Override
  public void onPause(LifecycleOwner owner) {
  }
  @Override
  public void onStop(LifecycleOwner owner) {
    // Clearing first means repeated stops leave a single pending task and restart the five-second
    // wait.
    handler.removeCallbacksAndMessages(null);
    Runnable tmp = new TaskRunnable(this, 6);
    handler.postDelayed(tmp, DELAY_MILLIS.getMillis());
  }
  @Override
  public void onDestroy(LifecycleOwner owner) {
  }

}
