/*
 * Base TextView that adds an overscroll glow, drag hints and scroll restoring for subclasses.
 * Touches update a DragVelocityTracker; in scroll mode 2 that tracker pulls an EdgeEffect drawn
 * after the text and sends a hint to listener. A GestureDetector routes long presses and taps
 * through GestureListener to the listener's pause and clear callbacks. Before a text size or
 * orientation change, the scroll position is saved as a fraction of the layout height and passed
 * to restoreScroll on the next layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.TextView;

public abstract class ScrollableTextView extends TextView implements View.OnLayoutChangeListener {
  /**
   * Mode 2 enables the edge pull and the hint reports in onTouchEvent; other values skip them.
   */
  public int scrollMode = 1;
  private boolean pendingRestore;
  private int orientation;
  /**
   * Must be set before a move event arrives in mode 2, because onHintChanged is called on it
   * without a null check. GestureListener also calls it on long press and tap.
   */
  public SelectionListener2 listener;
  private double savedScrollFraction;
  private final DragVelocityTracker touchTracker = new DragVelocityTracker();
  protected int viewportHeight;
  final EdgeEffect edgeEffect;
  final GestureDetector gestureDetector = new GestureDetector(this.getContext(), new GestureListener(this));

  public abstract void onScrollChanged();

  /** Drops any text selection, leaving the text and scroll position as they are. */
  public final void clearSelection() {
    CharSequence text = getText();
    if (text instanceof android.text.Spannable) {
      android.text.Selection.removeSelection((android.text.Spannable) text);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int mode = MeasureSpec.getSize(heightMeasureSpec);
    this.viewportHeight = mode;
  }

  private void releaseEdge() {
    EdgeEffect effect = this.edgeEffect;
    effect.onRelease();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    float x = event.getX();
    float y = event.getY();

    switch (action) {
      // Action 0 is ACTION_DOWN: any glow left from an earlier pull is released before tracking
      // restarts.
      case 0:
        releaseEdge();
        this.touchTracker.start(x, y);
        break;
      case 2:
        DragVelocityTracker tracker = this.touchTracker;
        PointF movement = tracker.move(x, y);

        if (this.scrollMode == 2) {
          int hint;

          if (tracker.isDown()) {
            if (this.canScrollText()) {
              float deltaY = movement.y;
              int height = this.getHeight();
              float deltaX = event.getX();
              int width = this.getWidth();
              EdgeEffect effect = this.edgeEffect;
              // The pull is the vertical movement as a share of the view height, so 30 px on a 600
              // px view pulls 0.05.
              effect.onPull(deltaY / height, deltaX / width);
            }

            if (!this.edgeEffect.isFinished()) {
              postInvalidateOnAnimation();
            }
          }

          SelectionListener2 listener = this.listener;
          tracker = new DragVelocityTracker(tracker);
          // The hint is read from a copy of the tracker: 2 for upward, 3 for downward, 1
          // otherwise.
          hint = tracker.isUp() ? 2 : (tracker.isDown() ? 3 : 1);
          listener.onHintChanged(hint);
        }
        break;
      // Action 1 is ACTION_UP: the tracker takes the final point and the glow is released.
      case 1:
        this.touchTracker.update(x, y);
        this.releaseEdge();
    }

    this.gestureDetector.onTouchEvent(event);
    return super.onTouchEvent(event);
  }

  @Override
  public final void setTextSize(int unit, float size) {
    if (this.getLayout() != null) {
      // The fraction is taken against the old layout before the size changes; onLayoutChange
      // applies it once the new layout exists.
      this.savedScrollFraction = this.getScrollFraction();
      this.pendingRestore = true;
    }

    super.setTextSize(unit, size);
  }

  protected abstract void updateLayout();

  protected final double getScrollFraction() {
    Layout layout = this.getLayout();
    double scrollFraction;

    if (layout == null) {
      scrollFraction = 0.0;
    } else {
      this.updateLayout();
      // Example: scrollY 300 in a layout 1200 px tall gives 0.25.
      scrollFraction = (double) this.getScrollY() / (double) this.getLayout().getHeight();
    }

    return scrollFraction;
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);

    EdgeEffect effect = this.edgeEffect;
    if (!effect.isFinished()) {
      int offsetY = this.getScrollY();
      int savedState = canvas.save();
      int width = this.getWidth();
      int height = this.getHeight();
      int paddingTop = this.getPaddingTop();
      int paddingBottom = this.getPaddingBottom();
      height -= paddingTop + paddingBottom;
      float translateY = this.getPaddingTop();

      // Only a negative scroll moves the glow. paddingTop 16 with scrollY 400 translates by 16;
      // with scrollY -20 it translates by -4.
      canvas.translate(0.0F, translateY + (float) Math.min(0, offsetY));

      EdgeEffect e = this.edgeEffect;
      e.setSize(width, height);

      // A true return means the effect is still animating, so another frame is requested.
      if (e.draw(canvas)) {
        this.postInvalidateOnAnimation();
      }

      canvas.restoreToCount(savedState);
    }
  }

  protected abstract void restoreScroll(double scrollFraction);

  protected abstract boolean canScrollText();

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    int orientation = this.orientation;
    int container = newConfig.orientation;
    // The stored orientation starts at 0, so the first change to portrait or landscape also saves
    // the scroll fraction.
    if (orientation != container) {
      this.savedScrollFraction = this.getScrollFraction();
      this.orientation = newConfig.orientation;
      this.pendingRestore = true;
    }

    super.onConfigurationChanged(newConfig);
  }

  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    if (this.pendingRestore) {
      // The flag is cleared first so the saved fraction is applied only once, after the layout has
      // its new height.
      this.pendingRestore = false;

      double scrollFraction = this.savedScrollFraction;
      this.restoreScroll(scrollFraction);
    }
  }

  public ScrollableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    EdgeEffect edgeEffect = new EdgeEffect(context);
    this.edgeEffect = edgeEffect;

    this.addOnLayoutChangeListener(this);
    this.setBreakStrategy(0);
  }
}
