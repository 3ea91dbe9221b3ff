/*
 * Image view that can be moved by touch or by two accessibility actions, and that shifts a queue
 * of stacked items along with it. The constructor installs an internal drag listener, and
 * setOnTouchListener is overridden to store the caller's listener in userTouchListener without
 * replacing that drag handler. moveTo sets the position on each enabled axis, then recomputes the
 * bottom margin of each stacked SignboardController. The translation bounds are kept as raw fields
 * and read through getters that subtract the view's size.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.ActivityHolder;
import androidx.appcompat.widget.AppCompatImageView;
import unnamed.LayoutChangeListener;
import unnamed.LayoutListener;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import unnamed.SignboardController;
import unnamed.TouchListener;

/** An ImageView that can be dragged on the screen. */
public class DraggableImageView extends AppCompatImageView {
  public int viewWidth;
  public int viewHeight;
  public boolean horizontallyDraggable = true;
  public boolean verticallyDraggable = true;
  public float minTranslationX;
  public float maxTranslationX;
  public float minTranslationY;
  public float maxTranslationY;

  public DraggableImageView(Context context) {
    this(context, null);
  }

  public DraggableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Calls super because this class's own setOnTouchListener only records the listener and would
    // not attach the drag handler.
    super.setOnTouchListener(dragTouchListener);

    addOnLayoutChangeListener(new LayoutChangeListener(this, context, 0));

    getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 9, null));

    setClickable(false);
    setLongClickable(true);
  }

  public final float getMinTranslationX() {
    return minTranslationX - viewWidth;
  }

  public final float getMaxTranslationX() {
    return maxTranslationX - viewWidth;
  }

  /**
   * The bounds are offset by the view size: with minTranslationY 500 and viewHeight 120, this
   * returns 380.
   */
  public final float getMinTranslationY() {
    return minTranslationY - viewHeight;
  }

  public final float getMaxTranslationY() {
    return maxTranslationY - viewHeight;
  }

  public final void moveTo(float newX, float newY) {
    // An axis whose draggable flag is false keeps its position, so only the other coordinate
    // changes.
    if (horizontallyDraggable) setX(newX);
    if (verticallyDraggable) setY(newY);

    // if the Image view moves, move the texts on top of it.
    for (ActivityHolder stackedItem : (ConcurrentLinkedQueue<ActivityHolder>) stackedItems) {
      // Each stacked item's value must be a SignboardController, or the cast throws.
      SignboardController layout = (SignboardController) stackedItem.value;
      // A missing or non-visible divider counts as height 0. The margin is the divider height plus
      // the container height, for example 8 + 200 = 208, and does not depend on newX or newY.
      int belowDivider = layout.divider == null || layout.divider.getVisibility() != View.VISIBLE ?
          0 : layout.divider.getHeight();
      layout.setBottomMargin(belowDivider + layout.containerLayout.getHeight());
    }
  }

  /**
   * Distance moved per accessibility action; while it is 0, the actions leave the view in place.
   */
  public int accessibilityStep;

  @Override
  public AccessibilityNodeInfo createAccessibilityNodeInfo() {
    AccessibilityNodeInfo nodeInfo = super.createAccessibilityNodeInfo();

    AccessibilityAction moveLeft =
        new AccessibilityAction(
            2131427394,
            getContext().getString(2131951648));
    AccessibilityAction moveRight =
        new AccessibilityAction(
            2131427393,
            getContext().getString(2131951647));
    nodeInfo.addAction(moveLeft);
    nodeInfo.addAction(moveRight);

    AccessibilityNodeInfoCompat.wrap(nodeInfo)
        .setHintText(getContext().getString(2131953553));
    return nodeInfo;
  }

  @Override
  public boolean performAccessibilityAction(int action, Bundle arguments) {
    // The first action moves up by accessibilityStep, floored at getMinTranslationY: y 400, step
    // 50 and min 380 give 380. The second action is capped at getMaxTranslationY in the same way.
    // Both return true even when clamping leaves the position unchanged.
    if (action == 2131427394) {
      // Moves up.
      float newY = Math.max(getY() - accessibilityStep, getMinTranslationY());
      moveTo(getX(), newY);
      return true;
    } else if (action == 2131427393) {
      // Moves down.
      float newY = Math.min(getY() + accessibilityStep, getMaxTranslationY());
      moveTo(getX(), newY);
      return true;
    }
    // Other actions fall through to the default handling.
    return super.performAccessibilityAction(action, arguments);
  }

  public float touchStartX;
  public float touchStartY;
  /**
   * Raw-typed concurrent queue; moveTo casts its elements to ActivityHolder.
   */
  public final ConcurrentLinkedQueue stackedItems = new ConcurrentLinkedQueue<>();

  public OnTouchListener userTouchListener;
  private final OnTouchListener dragTouchListener = new TouchListener(this, 2, null);

  @Override
  public final void setOnTouchListener(OnTouchListener onTouchListener) {
    // Only records the listener; the drag listener installed in the constructor stays attached.
    userTouchListener = onTouchListener;
  }
}
