package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

public final class ScrollTextController implements blb {
    /**
     * 5000; postDelayed reads b as milliseconds.
     */
    public static final kpg AUTO_SCROLL_DELAY =
            kpg.a(5000L);

    public final ScrollTextFlowLayout textFlowLayout;
    public final AudioTranscriptionController textScroller;
    public final Runnable restartTask;

    /**
     * Clearing with a null token drops every callback and message posted through this handler.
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

    public final void cancelPendingCallbacks() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(blo owner) {

    }

    @Override
    public void onStart(blo owner) {
        // Returning within the delay cancels the posted task. A restart it already flagged is
        // applied here by refreshing the layout.
        cancelPendingCallbacks();
        if (pendingRestart) {
            textFlowLayout.refresh();
            pendingRestart = false;
        }
    }

    @Override
    public void onResume(blo owner) {

    }

    @Override
    public void onPause(blo owner) {

    }

    @Override
    public void onStop(blo owner) {
        // Clears anything pending first so only one delayed task is ever queued, then posts it
        // after AUTO_SCROLL_DELAY.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new DispatchTask(this, 1), AUTO_SCROLL_DELAY.b);
    }

    @Override
    public void onDestroy(blo owner) {

    }
}
