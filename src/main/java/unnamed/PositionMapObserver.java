/*
 * Keeps TextFlowRecyclerView.itemHeights, keyed by adapter position, in step with the adapter.
 * Inserts and removals shift the saved keys, while a full change or a move clears them all and a
 * range change leaves them. Each shift is built into a fresh array and copied back, because
 * rewriting keys in place could overwrite entries not yet read.
 */
package unnamed;

import android.util.SparseIntArray;
import androidx.recyclerview.widget.RecyclerView;

/** Data observer that keeps the saved item heights in line with adapter changes. */
final class PositionMapObserver extends RecyclerView.AdapterDataObserver {
  final TextFlowRecyclerView recycler;

  public PositionMapObserver(TextFlowRecyclerView recycler) {
    this.recycler = recycler;
  }

  @Override
  public final void onItemRangeRemoved(int positionStart, int itemCount) {
    SparseIntArray updatedMap = new SparseIntArray();
    for (int i = 0; i < recycler.itemHeights.size(); i++) {
      int key = recycler.itemHeights.keyAt(i);
      int value = recycler.itemHeights.valueAt(i);

      // Keep keys before the removed range, shift keys after it, drop keys inside it.
      if (key < positionStart) {
        // Removing 3 items at 2 keeps keys 0 and 1, drops 2 to 4, and moves 5 to 2 and 7 to 4.
        updatedMap.put(key, value);
      } else if (key >= positionStart + itemCount) {
        updatedMap.put(key - itemCount, value);
      }
    }

    // Clearing the original keeps the shared reference that other code holds, instead of swapping
    // in the new array.
    recycler.itemHeights.clear();
    for (int i = 0; i < updatedMap.size(); i++) {
      recycler.itemHeights.put(updatedMap.keyAt(i), updatedMap.valueAt(i));
    }
  }

  @Override
  public final void onChanged() {
    recycler.itemHeights.clear();
  }

  /**
   * Saved heights of changed rows stay as they were.
   */
  @Override
  public final void onItemRangeChanged(int positionStart, int itemCount) {}

  @Override
  public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    // A move is not remapped; every height must be measured again.
    recycler.itemHeights.clear();
  }

  @Override
  public final void onItemRangeInserted(int positionStart, int itemCount) {
    SparseIntArray updatedMap = new SparseIntArray();
    for (int i = 0; i < recycler.itemHeights.size(); i++) {
      int key = recycler.itemHeights.keyAt(i);
      int value = recycler.itemHeights.valueAt(i);

      // Keep keys before the inserted range, shift the rest past it.
      if (key < positionStart) {
        updatedMap.put(key, value);
      } else {
        // Inserting 2 items at 2 keeps key 1 and moves key 2 to 4 and key 5 to 7.
        updatedMap.put(key + itemCount, value);
      }
    }

    recycler.itemHeights.clear();
    for (int i = 0; i < updatedMap.size(); i++) {
      recycler.itemHeights.put(updatedMap.keyAt(i), updatedMap.valueAt(i));
    }
  }
}
