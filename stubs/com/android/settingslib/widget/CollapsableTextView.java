// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.CollapsableTextView: a text that
// shows a few lines until it is expanded. i is whether it is expanded; f() applies it (the
// library's click handler flips i and calls f).
package com.android.settingslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CollapsableTextView extends LinearLayout {
  private static final int COLLAPSED_LINES = 2;
  private final TextView textView;
  public boolean i;

  public CollapsableTextView(Context context) {
    this(context, null);
  }

  public CollapsableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    textView = new TextView(context);
    addView(textView);
    f();
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  public void f() {
    textView.setMaxLines(i ? Integer.MAX_VALUE : COLLAPSED_LINES);
  }
}
