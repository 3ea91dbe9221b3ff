package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Switches the speech service a RecognizerHost transcribes with (BackgroundTask kind 9). While a
 * switch runs, switching is set and ready is false; a switch that is not confirmed within TIMEOUT
 * ends through timeoutTask, which clears switching and marks the switcher ready again.
 */
public final class RecognizerSwitcher {
  /** How long a switch may take; the tree gives no figure, so a few seconds are allowed. */
  public static final Duration TIMEOUT = Duration.ofSeconds(5L);

  /** A value that any thread may set (kind 9 runs on a background executor). */
  public static final class State<T> {
    private volatile T value;

    public State(T value) {
      this.value = value;
    }

    public void setValue(T value) {
      this.value = value;
    }

    public T getValue() {
      return value;
    }
  }

  public final AtomicBoolean switching = new AtomicBoolean(false);
  public SpeechConfig recognizerType;
  public final State<Boolean> ready = new State<>(Boolean.TRUE);
  public Object pendingResult;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public final Runnable timeoutTask = this::finishSwitch;

  /** Ends the running switch, whether it was confirmed or timed out. */
  public void finishSwitch() {
    handler.removeCallbacks(timeoutTask);
    switching.set(false);
    ready.setValue(Boolean.TRUE);
  }
}
