package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * The bottom bar of the transcription screen. It remembers whether it is shown (expanded), so
 * controllers can lay out the transcript above it.
 */
public class ScribeBottomAppBar extends BottomAppBar {
  /** True once the bar has been shown and can anchor tooltips. */
  public boolean ready;
  /** True while the bar is shown in full. */
  public boolean expanded;

  public ScribeBottomAppBar(Context context) {
    super(context);
  }

  public ScribeBottomAppBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScribeBottomAppBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Shows the bar in full. */
  public void expand() {
    performShow();
    expanded = true;
    ready = true;
  }

  /** Slides the bar away; expand() brings it back. */
  public void reset() {
    performHide();
    expanded = false;
    ready = false;
  }
}
