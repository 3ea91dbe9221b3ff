/*
 * A linear layout that offers each touch event to FontScaleSetting.NORMAL before any normal
 * dispatch to its children.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import unnamed.FontScaleSetting;

/**
 * Layout that lets the {@code FontScaleSetting} consume touch events before normal dispatch.
 */
public class PtzLinearLayout extends LinearLayout {

  @Override
  public final boolean dispatchTouchEvent(MotionEvent ev) {
    // When the font-scale handler reports that it consumed the event, returning true here keeps
    // the event from reaching child views; otherwise it goes through the usual LinearLayout
    // dispatch.
    if (FontScaleSetting.NORMAL.onTouchEvent(this, ev)) {
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  public PtzLinearLayout(Context context) {
    super(context);
  }

  public PtzLinearLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public PtzLinearLayout(Context context, AttributeSet attributeSet, int number1) {
    super(context, attributeSet, number1);
  }

  public PtzLinearLayout(Context context, AttributeSet attributeSet, int number1, int number2) {
    super(context, attributeSet, number1, number2);
  }
}
