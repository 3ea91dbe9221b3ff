package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/** Records positions the {@link RecyclerView} draws items at. */
public final class LayoutPositionRecorder {

  int startOffset;
  int endOffset;
  // Pairs of (adapter position, number of pixels from the start of the list).
  int[] entries;
  /**
   * Number of recorded pairs. The count of ints in use is twice this.
   */
  int size;

  /**
   * Records that a {@link RecyclerView.ViewHolder} was laid out at {@code position}, and the
   * distance of the {@link RecyclerView.ViewHolder} from the start of the RecyclerView is {@code
   * pixelDistance}.
   */
  public void add(int position, int pixelDistance) {
    if (position < 0) {
      throw new IllegalArgumentException("Layout positions must be non-negative");
    }
    if (pixelDistance < 0) {
      throw new IllegalArgumentException("Pixel distance must be non-negative");
    }
    // Index of the next free pair, since each entry takes two ints.
    int size = this.size * 2;
    if (entries == null) {
      // The first array holds two pairs, and its unused slots are -1.
      entries = new int[4];
      Arrays.fill(entries, -1);
    } else if (size >= entries.length) {
      // Grow at 2x
      final int[] old = entries;
      // Here size equals the length, so the array doubles. For example, 4 ints become 8.
      entries = new int[size * 2];
      System.arraycopy(old, 0, entries, 0, old.length);
    }

    entries[size] = position;
    entries[size + 1] = pixelDistance;
    this.size++;
  }

  void clear() {
    if (entries != null) {
      Arrays.fill(entries, -1);
    }
    size = 0;
  }

  /**
   * Clears the recorded pairs. It then collects initial positions during pre-layout, and adjacent
   * ones otherwise.
   */
  void recordPositions(RecyclerView recyclerView, boolean inPreLayout) {
    size = 0;
    if (entries != null) {
      Arrays.fill(entries, -1);
    }

    final RecyclerView.LayoutManager lm = recyclerView.m;
    if (recyclerView.l == null || lm == null || !lm.itemPrefetchEnabled) {
      return;
    }

    if (inPreLayout) {
      if (!recyclerView.g.hasPendingUpdates()) {
        lm.collectInitialPrefetchPositions(recyclerView.l.getItemCount(), this);
      }
    } else if (!recyclerView.ag()) {
      lm.collectAdjacentPrefetchPositions(startOffset, endOffset, recyclerView.K, this);
    }

    // Keeps the largest count seen and resizes the view cache to match it.
    if (size > lm.prefetchMaxCountObserved) {
      lm.prefetchMaxCountObserved = size;
      lm.prefetchMaxObservedInInitialPrefetch = inPreLayout;
      recyclerView.e.updateViewCacheSize();
    }
  }

  /**
   * Checks only the position slots of recorded pairs and skips the distances.
   */
  boolean contains(int adapterPosition) {
    if (entries != null) {
      final int len = size * 2;
      for (int i = 0; i < len; i += 2) {
        if (entries[i] == adapterPosition) {
          return true;
        }
      }
    }
    return false;
  }
}
