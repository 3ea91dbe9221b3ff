package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.DragTouchListener;
import unnamed.DraggableGlobalLayoutListener;
import unnamed.DraggableLayoutChangeListener;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A draggable image view widget.
 */
public class DraggableImageView extends AppCompatImageView {
  public final ConcurrentLinkedQueue pendingEvents =
      new ConcurrentLinkedQueue<>();

  // The left bound of the draggable view.
  public float leftBound;
  // The right bound of the draggable view.
  public float rightBound;
  // The bottom bound of the draggable view.
  public float bottomBound;
  // The top bound of the draggable view.
  public float topBound;

  public float downX;
  public float downY;

  public boolean draggableHorizontally = true;
  public boolean draggableVertically = true;

  public int viewWidth;
  public int viewHeight;

  // touch listener set by the external code.
  public View.OnTouchListener externalTouchListener;

  // touch listener installed on this view in place of the external one.
  private final View.OnTouchListener dragListener = new DragTouchListener(this);
  public int moveStep;

  public DraggableImageView(Context context) {
    this(context, null);
  }

  public DraggableImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    // This calls super because this class's own setOnTouchListener only stores the listener.
    // Calling it here would leave dragListener uninstalled.
    super.setOnTouchListener(dragListener);

    this.addOnLayoutChangeListener(new DraggableLayoutChangeListener(this, context));

    this.getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new DraggableGlobalLayoutListener(this));

    setClickable(false);
    setLongClickable(true);
  }

  /**
   * @return the x location at which the view is at its left most position.
   */
  public final float getMinX() {
    return leftBound - viewWidth;
  }

  /**
   * @return the x location at which the view is at its right most position.
   */
  public final float getMaxX() {
    return rightBound - viewWidth;
  }

  /**
   * @return the y location at which the view is at its top most position.
   */
  public final float getMinY() {
    // The bound minus the view size: for example, topBound 0 with viewHeight 200 gives -200.
    return topBound - viewHeight;
  }

  /**
   * @return the y location at which the view is at its bottom most position.
   */
  public final float getMaxY() {
    return bottomBound - viewHeight;
  }

  @Override
  public final void setOnTouchListener(View.OnTouchListener l) {
    // The listener is stored, not installed, so the drag listener from the constructor stays
    // attached to the view.
    externalTouchListener = l;
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo() {
    AccessibilityNodeInfo nodeInfo = super.createAccessibilityNodeInfo();
    AccessibilityNodeInfo.AccessibilityAction accessibilityActionUp =
        new AccessibilityNodeInfo.AccessibilityAction(
            R.id.action_move_overlay_up,
            getContext().getString(R.string.dolphin_accessibility_overlay_move_up));
    AccessibilityNodeInfo.AccessibilityAction accessibilityActionDown =
        new AccessibilityNodeInfo.AccessibilityAction(
            R.id.action_move_overlay_down,
            getContext().getString(R.string.dolphin_accessibility_overlay_move_down));
    // The ids must match the ones checked in performAccessibilityAction, or these actions do
    // nothing.
    nodeInfo.addAction(accessibilityActionUp);
    nodeInfo.addAction(accessibilityActionDown);
    return nodeInfo;
  }

  @Override
  public final boolean performAccessibilityAction(int action, Bundle arguments) {
    if (action == R.id.action_move_overlay_up) {
      // Moves up by moveStep but never above getMinY. With moveStep 0 nothing moves, yet the
      // action still reports handled.
      setY(Math.max(getY() - moveStep, getMinY()));
      return true;
    }
    if (action == R.id.action_move_overlay_down) {
      // Moves down by moveStep but never below getMaxY.
      setY(Math.min(getY() + moveStep, getMaxY()));
      return true;
    }
    // All other actions go to the default handling.
    return super.performAccessibilityAction(action, arguments);
  }
}
