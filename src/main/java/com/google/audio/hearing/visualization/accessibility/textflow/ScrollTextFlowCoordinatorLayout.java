/*
 * Builds the text view that the inherited flow layout asks for by inflating the scroll_text_flow
 * layout resource.
 */
package com.google.audio.hearing.visualization.accessibility.textflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import unnamed.ScrollableTextView;
import unnamed.TextFlowLayout;

public class ScrollTextFlowCoordinatorLayout extends TextFlowLayout {
  public ScrollTextFlowCoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final ScrollableTextView createTextView(Context context) {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated without a parent, so no LayoutParams are made from the resource root's layout
    // attributes; the cast throws ClassCastException unless that root is a ScrollTextFlowTextView.
    return (ScrollTextFlowTextView) inflater.inflate(R.layout.scroll_text_flow, null, false);
  }
}
