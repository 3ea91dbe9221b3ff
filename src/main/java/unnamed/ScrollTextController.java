/*
 * Lifecycle observer that schedules a DispatchTask of kind 1 on the main thread 5 seconds after
 * the owner stops. If the owner starts again first, the task is cancelled. On start it also
 * refreshes the text flow layout once if pendingRestart was set, then clears the flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import org.joda.time.Duration;

public final class ScrollTextController implements DefaultLifecycleObserver {
    public static final Duration AUTO_SCROLL_DELAY =
            Duration.millis(5000L);

    public final ScrollTextFlowLayout textFlowLayout;
    public final AudioTranscriptionController textScroller;
    public final Runnable restartTask;

    /**
     * Bound to the main looper, so the delayed task runs on the UI thread whatever thread onStop
     * is called on.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean pendingRestart = false;

    public ScrollTextController(ScrollTextFlowLayout textFlowLayout,
                                AudioTranscriptionController textScroller,
                                Runnable restartTask) {
        this.textFlowLayout = textFlowLayout;
        this.textScroller = textScroller;
        this.restartTask = restartTask;
    }

    /**
     * Passing null removes every pending callback and message on this handler, not just one task.
     */
    public final void cancelPendingCallbacks() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        cancelPendingCallbacks();
        // onStart consumes the flag only when it is true, so the refresh runs at most once each
        // time the flag is set.
        if (pendingRestart) {
            textFlowLayout.refresh();
            pendingRestart = false;
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // Any earlier delayed task is cleared first, so repeated stops leave only one task
        // pending.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new DispatchTask(this, 1), AUTO_SCROLL_DELAY.getMillis());
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
