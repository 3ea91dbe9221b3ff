/*
 * Feeds each scroll-state change into the swipe state's auto-scroll timer and, once idle with no
 * EditText focused, posts a SwitchRunnable. Scroll events are ignored while orientationChanged is
 * set. In reversed mode it compares first and last visible positions with those saved from the
 * previous event and asks the page listener to resume when they move while the height is
 * unchanged. It then snaps back past the scroll target and reports whether the end is reached.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import java.util.Optional;

/** Listener receiving scroll events of the text flow list. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
  public final TextFlowRecyclerView recycler;

  public ScrollListener(TextFlowRecyclerView recycler) {
    this.recycler = recycler;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // States follow RecyclerView: 0 idle, 1 dragging, 2 settling; updateTimer runs the timer only
    // when neither 1 nor 2.
    recycler.swipeState.state = newState;
    recycler.swipeState.updateTimer();
    // Once scrolling stops, post a follow-up unless an edit text has focus.
    if (newState == 0) {
      boolean editTextFocused = recyclerView.getRootView().findFocus() instanceof EditText;

      if (!editTextFocused) {
        // Posted, so it runs after this callback returns.
        recycler.post(new SwitchRunnable(this, 18));
      }
    }
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (recycler.orientationChanged) {
      return;
    }

    if (recycler.config.reversed) {
      LinearLayoutManager layoutManager = recycler.getLinearLayoutManager();

      int top = layoutManager.findFirstVisibleItemPosition();
      int bottom = layoutManager.findLastVisibleItemPosition();
      // Only react when the height is unchanged since the last scroll.
      if (recycler.scrollTarget.isEmpty()
          || recycler.scrollTarget.get() == recycler.getHeight()) {
        // Resumes when the first visible position went up, such as from 5 to 3, or the last went
        // down without reaching the final row.
        if (recycler.lastMeasuredOffset > top && recycler.pageListener != null) {
          recycler.pageListener.onResumeRequested();
        }
        if (bottom < recycler.getAdapter().getItemCount() - 1 //
            && recycler.savedAnchorOffset < bottom
            && recycler.pageListener != null) {
          recycler.pageListener.onResumeRequested();
        }
      }
      // Saved on every reversed scroll, whether or not a listener fired, so the next event
      // compares against this one.
      recycler.lastMeasuredOffset = top;
      recycler.savedAnchorOffset = bottom;
      recycler.scrollTarget = Optional.of(recycler.getHeight());
    }

    int scrollPosition = recycler.getScrollOffset();

    // Snap back when scrolled past the target while the last item is visible.
    if (!recycler.autoScrolling //
        && recycler.isLastItemVisible() //
        && recycler.computeVerticalScrollOffset() - scrollPosition > 1) {
      recycler.stopAutoScroll();
      // Offset 520 with target 500 scrolls by -20; a gap of 1 px or less is left.
      recycler.scrollBy(0, recycler.getScrollOffset() - recycler.computeVerticalScrollOffset());
    }

    if (recycler.pageListener != null) {
      // Sent on every scroll event, not only when the state changes.
      if (recycler.isScrollEndReached()) {
        recycler.pageListener.onSpeakingStarted();
        return;
      }
      recycler.pageListener.onSpeakingStopped();
    }
  }
}
