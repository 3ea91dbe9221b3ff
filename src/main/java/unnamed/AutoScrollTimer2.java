/*
 * Drives automatic scrolling of a ScrollTextFlowTextView. Once started, each tick scrolls the view
 * down by a share of its visible lines until it reaches the release edge. The running flag makes a
 * repeated startScroll a no-op instead of restarting the countdown.
 */
package unnamed;

import android.os.CountDownTimer;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowTextView;

/** CountDownTimer for auto scroll. */
public final class AutoScrollTimer2 extends CountDownTimer {
  private final ScrollTextFlowTextView textView;

  public boolean running;

  public AutoScrollTimer2(long maxHeight, ScrollTextFlowTextView view) {
    // Long.MAX_VALUE as the duration keeps the countdown going practically forever; the second
    // argument is the tick interval in milliseconds.
    super(Long.MAX_VALUE, maxHeight);
    this.textView = view;
  }

  public final void startScroll() {
    boolean running = this.running;
    if (!running) {
      this.running = true;
      this.start();
    }
  }

  public final void stopScroll() {
    cancel();
    running = false;
  }

  @Override
  public final void onFinish() {
    start();
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    ScrollTextFlowTextView view = textView;

    if (view.getLayout() != null) {
      int scrollY = view.getScrollY();
      int endScroll = (int) view.releaseEdge();

      if (scrollY < endScroll) {
        int linesScrolled = view.lastVisibleLine - view.firstVisibleLine + 1;
        int scrollAmount = linesScrolled * view.percentPerLine / view.linesPerPage;

        if (scrollAmount + scrollY >= endScroll) {
          scrollAmount = endScroll - scrollY;
        }

        view.scrollBy(0, scrollAmount);
      }
    }
  }
}
