package com.google.audio.hearing.visualization.accessibility.scribe.ui.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The top bar of the transcription screen: a row holding the title and the action buttons. */
public class ScribeAppBar extends LinearLayout {
  public ScribeAppBar(Context context) {
    super(context);
  }

  public ScribeAppBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScribeAppBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
