package unnamed;

/**
 * Told of each step of a fling on a scrollable text view: the scroll position the step reaches
 * and the velocity at that point.
 */
public interface ScrollChangeListener {
  void onScrollChanged(ScrollableTextView view, float y, float velocityY);
}
