/*
 * A seek bar that exposes a string array of labels through getLabels to an ExploreByTouchHelper
 * used as its accessibility delegate. The constructor registers an internal change dispatcher as
 * the real listener on the superclass. The public setter only stores the caller's listener, so the
 * superclass keeps reporting to the internal dispatcher. Hover events go to the helper first, and
 * every progress change invalidates the helper's virtual tree.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.labeledseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import unnamed.LabeledSeekBarAccessibilityHelper;
import unnamed.SeekBarChangeDispatcher;
import androidx.customview.widget.ExploreByTouchHelper;
import unnamed.ViewAccessibility;
import unnamed.SeekBarLabels;

public class LabeledSeekBar
  extends AppCompatSeekBar implements SeekBarLabels {
  public final ExploreByTouchHelper accessibilityHelper;
  public SeekBar.OnSeekBarChangeListener userSeekListener;
  private final SeekBar.OnSeekBarChangeListener internalSeekListener;
  /**
   * Returned as is by getLabels and null until code assigns it.
   */
  public String[] labels;

  @Override
  public String[] getLabels() {
    return labels;
  }

  public LabeledSeekBar(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.seekBarStyle);
  }

  public LabeledSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.internalSeekListener = new SeekBarChangeDispatcher(this, 2);
    this.accessibilityHelper = new LabeledSeekBarAccessibilityHelper(this, this);

    ViewAccessibility.setAccessibilityDelegate(this, this.accessibilityHelper);
    // Called on super because this class's own override only stores the listener and would not
    // register it.
    super.setOnSeekBarChangeListener(this.internalSeekListener);
  }

  @Override
  protected final boolean dispatchHoverEvent(MotionEvent event) {
    // The helper consumes hovers that land on its virtual views, and all other hovers get normal
    // seek bar handling.
    if (this.accessibilityHelper.dispatchHoverEvent(event)) {
      return true;
    }
    return super.dispatchHoverEvent(event);
  }

  @Override
  public final void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
    // Super is not called here, so the internal dispatcher stays registered and the caller's
    // listener is only kept in this field.
    this.userSeekListener = listener;
  }

  @Override
  public final synchronized void setProgress(int progress) {
    // The superclass constructor may set the progress before the helper exists.
    ExploreByTouchHelper seekbarAccessibilityHelper = this.accessibilityHelper;
    if (seekbarAccessibilityHelper != null) {
      // Invalidating the root makes accessibility services re-read the virtual views after the
      // progress changes.
      seekbarAccessibilityHelper.invalidateRoot();
    }
    super.setProgress(progress);
  }
}
