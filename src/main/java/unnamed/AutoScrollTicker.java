/*
 * Runs an endless repeating timer that, on each tick, scrolls the text view one step toward its
 * maximum scroll position and does nothing once it is there. The running flag keeps startScrolling
 * from restarting a live timer, stopScrolling cancels the timer and clears the flag, and onFinish
 * restarts the countdown.
 */
package unnamed;

import android.os.CountDownTimer;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowTextView;

public final class AutoScrollTicker
        extends CountDownTimer {
    public boolean running;
    private final ScrollTextFlowTextView view;

    public AutoScrollTicker(long intervalMillis, ScrollTextFlowTextView view) {
        super(Long.MAX_VALUE, intervalMillis);
        this.view = view;
    }

    public final void startScrolling() {
        if (!this.running) {
            this.running = true;
            this.start();
        }
    }

    public final void stopScrolling() {
        this.cancel();
        this.running = false;
    }

    @Override
    public final void onFinish() {
        this.start();
    }

    @Override
    public final void onTick(long l) {
        if (this.view.getLayout() != null) {
            ScrollTextFlowTextView scrollTextFlowTextView = this.view;
            int scrollY = scrollTextFlowTextView.getScrollY();
            int maxScrollY = (int)scrollTextFlowTextView.getMaxScrollY();
            if (scrollY < maxScrollY) {
                // Scrolls faster the further the shown line lags behind the newest one.
                int linesBehind = scrollTextFlowTextView.newestLine - scrollTextFlowTextView.displayedLine;
                // Integer math: baseStep 12, three lines behind and stepDivisor 4 give 12 * 4 / 4
                // = 12 pixels.
                int step = scrollTextFlowTextView.baseStep * (linesBehind + 1) / scrollTextFlowTextView.stepDivisor;
                // Clamps the last step: scrollY 90, max 95 and step 12 land exactly on 95.
                scrollTextFlowTextView.scrollBy(0, step + scrollY >= maxScrollY ? maxScrollY - scrollY : step);
            }
        }
    }
}
