/*
 * Keeps a timeout runnable for a main-looper Handler and cancels it once recognizer states arrive.
 * The atomic timeoutArmed flag is the gate between arming and cancelling. Cancelling also resets
 * timeoutLiveData to true and logs an event. Locale callbacks are no-ops.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutMonitor implements LocaleStateListener {
  public final Runnable onTimeout;
  public final Runnable timeoutRunnable = new TaskRunnable(this, 14);
  public RecognizerType recognizerType;
  public final StateHolder timeoutLiveData = new StateHolder(Boolean.valueOf(true));
  public final AtomicBoolean timeoutArmed = new AtomicBoolean(false);
  private final AccessibilityMetrics eventLogger = AccessibilityMetrics.getInstance();
  public RecognizerState recognizerState;
  public static final Duration timeout = Duration.ofSeconds(5L);
  public final CloudRecognizerFactory recognizerFactory;
  public final Handler handler;
  public final Context context;

  public TimeoutMonitor(Context context, CloudRecognizerFactory recognizerFactory, Runnable onTimeout) {
    this.context = context;
    this.recognizerFactory = recognizerFactory;
    this.onTimeout = onTimeout;
    // Bound to the main looper, so callbacks run on the UI thread whichever thread builds the
    // monitor.
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final void onLocaleAvailable(Locale locale) {}

  /** Cancels a pending timeout once recognizer states arrive. */
  @Override
  public final void onStatesUpdated(Map states) {
    // compareAndSet lets exactly one caller disarm an armed timeout, so concurrent or repeated
    // state updates never cancel or log twice.
    if (!this.timeoutArmed.compareAndSet(true, false)) {
      return;
    }

    this.handler.removeCallbacks(this.timeoutRunnable);
    this.timeoutLiveData.postValue(true);
    this.eventLogger.logEvent(new TimeoutEvent(4));
  }

  @Override
  public final void onStateChanged(Locale locale, int state) {}
}
