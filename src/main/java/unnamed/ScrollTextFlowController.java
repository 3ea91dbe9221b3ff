package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

public final class ScrollTextFlowController implements aaw {
  /**
   * Five seconds after onStop the idle task runs, unless onStart cancels it first.
   */
  static final ConversationTime DELAY_MILLIS = ConversationTime.ofMillis(5000L);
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
    // A null token removes every callback and message queued on this handler.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onCreate(abi owner) {
  }
  @Override
  public void onStart(abi owner) {
    cancelPending();
  }
  @Override
  public void onResume(abi owner) {
  }
  @Override
  public void onPause(abi owner) {
  }
  @Override
  public void onStop(abi owner) {
    // Dropping any earlier task leaves at most one pending after repeated stops.
    handler.removeCallbacksAndMessages(null);
    Runnable tmp = new TaskRunnable(this, 6);
    handler.postDelayed(tmp, DELAY_MILLIS.millis);
  }
  @Override
  public void onDestroy(abi owner) {
  }

}
