/*
 * Routes each touch event through FontScaleSetting.LARGE before the normal ConstraintLayout
 * dispatch, and passes it on to children only when that handler does not consume it.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.dualdisplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.FontScaleSetting;

/** ConstraintLayout that offers touch events to {@link FontScaleSetting} before dispatching them. */
public class DualDisplayPtzConstraintLayout extends ConstraintLayout {

  public DualDisplayPtzConstraintLayout(Context context) {
    super(context);
  }

  public DualDisplayPtzConstraintLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public DualDisplayPtzConstraintLayout(Context context, AttributeSet attributeSet,
      int defStyle) {
    super(context, attributeSet, defStyle);
  }

  public DualDisplayPtzConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {
    // Short-circuit: when the handler returns true, super.dispatchTouchEvent is never called, so
    // the children never see that event.
    boolean consumed = FontScaleSetting.LARGE.onTouchEvent(this, event);
    return consumed || super.dispatchTouchEvent(event);
  }
}
