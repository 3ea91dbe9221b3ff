/*
 * Maps seek bar steps to ExploreByTouchHelper virtual views whose ids equal progress values; hit
 * tests, bounds, labels and checked state are recomputed from getMax, the padding and the current
 * width on each call, and a click sets the progress, then invalidates the old and new step so both
 * nodes refresh.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import java.util.List;

/**
 * Exposes each step of a LabeledSeekBar (progress 0 to max) as a virtual view, announced by its
 * label (labels[step], or the step number when there is no label for it). Each step covers an
 * equal slice of the track; clicking one moves the seek bar there.
 */
public final class LabeledSeekBarAccessibilityHelper extends ExploreByTouchHelper {
  private final SeekBar seekBar;

  public LabeledSeekBarAccessibilityHelper(View host, SeekBar seekBar) {
    super(host);
    this.seekBar = seekBar;
  }

  /**
   * Progress runs from 0 to max inclusive, so a max of 4 gives 5 steps.
   */
  private int stepCount() {
    return seekBar.getMax() + 1;
  }

  private CharSequence labelOf(int step) {
    String[] labels = seekBar instanceof SeekBarLabels ? ((SeekBarLabels) seekBar).getLabels() : null;
    return labels != null && step < labels.length ? labels[step] : String.valueOf(step);
  }

  /**
   * Integer division splits the padded width so neighbouring steps share an edge: width 100, left
   * padding 10 and 3 steps give 10 to 43, 43 to 76 and 76 to 110.
   */
  private Rect boundsOf(int step) {
    int left = seekBar.getPaddingLeft();
    int width = seekBar.getWidth() - left - seekBar.getPaddingRight();
    int count = stepCount();
    return new Rect(
        left + width * step / count, 0, left + width * (step + 1) / count, seekBar.getHeight());
  }

  @Override
  protected int getVirtualViewAt(float x, float y) {
    int left = seekBar.getPaddingLeft();
    int width = seekBar.getWidth() - left - seekBar.getPaddingRight();
    // The zero-width check also keeps the division below from dividing by zero; with left 10,
    // width 100 and 3 steps, x 60 gives (60 - 10) * 3 / 100 = 1.5, truncated to step 1, and x just
    // under the right edge gives at most count - 1.
    if (width <= 0 || x < left || x >= left + width) {
      return INVALID_ID;
    }
    return (int) ((x - left) * stepCount() / width);
  }

  @Override
  protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
    for (int step = 0; step < stepCount(); step++) {
      virtualViewIds.add(step);
    }
  }

  @Override
  protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
    node.setContentDescription(labelOf(virtualViewId));
    node.setBoundsInParent(boundsOf(virtualViewId));
    node.setCheckable(true);
    node.setChecked(seekBar.getProgress() == virtualViewId);
    node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
  }

  @Override
  protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
    if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) {
      return false;
    }
    // Read before setProgress so the step that loses its checked state is refreshed as well.
    int previous = seekBar.getProgress();
    seekBar.setProgress(virtualViewId);
    if (previous != virtualViewId) {
      invalidateVirtualView(previous);
    }
    invalidateVirtualView(virtualViewId);
    return true;
  }
}
