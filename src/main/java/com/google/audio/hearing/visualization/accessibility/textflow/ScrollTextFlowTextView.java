package com.google.audio.hearing.visualization.accessibility.textflow;

import org.joda.time.Duration;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;

import unnamed.AutoScrollTimer2;
import unnamed.BaseScroller;
import unnamed.DragVelocityTracker;
import unnamed.FrictionModel;
import unnamed.FrictionScroller;
import unnamed.ScrollAnimatorUpdateListener;
import unnamed.ScrollEndAnimatorListener;
import unnamed.ScrollTextFlowScrollListener;
import unnamed.ScrollTextFlowTextWatcher;
import unnamed.ScrollableTextView;
import unnamed.SelectionListener2;
import unnamed.TextFlowConfig;
import unnamed.Tag;

/** Scroll-based {@link TextView}. */
public class ScrollTextFlowTextView extends ScrollableTextView {
  //------------------------------------------
  // Constants
  //------------------------------------------

  // Rect used for clipping the canvas during draw.
  // Gets reused on each call to #onDraw().
  private static final Rect clipRect = new Rect();

  //------------------------------------------
  // Global
  //------------------------------------------

  // Friction scroller to support fling animations.
  public final FrictionScroller flingScroller = new FrictionScroller(new FrictionModel());

  // Manages timeout callbacks for auto-scroll
  public final AutoScrollTimer2 autoScrollHelper;

  // The number of visible lines.
  public int linesPerPage;

  // The percentage of the page taken by one line.
  public int percentPerLine;

  // The first of the visible lines in the text when draw was last called.
  public int firstVisibleLine;

  // The last of the visible lines in the text when draw was last called.
  public int lastVisibleLine;

  // Tracks upward and downward motion.
  private final DragVelocityTracker velocityTracker;

  // Stores scroll-animation state.
  private final ValueAnimator scrollAnimator;

  // Tracks when a user is dragging on the screen.
  private boolean isDragging;

  // Scrolling configuration.
  public final TextFlowConfig settings;

  // Viewport fraction used to compute the scroll limit.
  final double frictionRatio;

  // Defines the approximately frame-length in ms.
  final int frameDelay;

  public ScrollTextFlowTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Setup configurable parameters.
    TextFlowConfig settings = new TextFlowConfig();
    // friction becomes frictionRatio. At the scroll limit the text ends 66% down the viewport, and
    // the rest stays blank.
    settings.friction = 0.66;
    settings.framesPerSecond = 60;
    settings.pageWeight = 0.5f;
    settings.springiness = 1.0f;
    settings.minOvershoot = Duration.millis(500L);

    settings.springinessCorrection = 2;
    this.settings = settings;

    frictionRatio = this.settings.friction;
    // This is integer division: 1000 / 60 gives 16 ms per frame.
    frameDelay = 1000 / this.settings.framesPerSecond;

    // Default to a single line per page.
    linesPerPage = 1;

    // Set up the auto-scroll helper.
    this.autoScrollHelper = new AutoScrollTimer2(frameDelay, this);
    // Auto-scroll starts immediately, so a new view follows incoming text until touched.
    this.autoScrollHelper.startScroll();

    this.velocityTracker = new DragVelocityTracker();

    // Setup scroller settings.
    flingScroller.setListener(new ScrollTextFlowScrollListener(this));
    float pageWeight = this.settings.pageWeight;
    if (pageWeight <= 0.0F) {
      throw new IllegalArgumentException("Friction must be positive");
    }
    // Drag friction is pageWeight scaled by -4.2, so 0.5 gives -2.1. The check above rejects
    // weights at or below zero.
    flingScroller.dragForce.friction = pageWeight * -4.2F;

    this.scrollAnimator = new ValueAnimator();
    setEnabled(false);
    scrollMode = 2;
    scrollAnimator.setInterpolator(new DecelerateInterpolator());
    scrollAnimator.addUpdateListener(new ScrollAnimatorUpdateListener(this, 18));
    scrollAnimator.addListener(new ScrollEndAnimatorListener(this));
    addTextChangedListener(new ScrollTextFlowTextWatcher(this));
  }

  //------------------------------------------
  // Other Methods
  //------------------------------------------

  /** Animates the scroll to the given y position.
   *
   * @param yPos  The target y position in pixels
   */
  private void animateScrollTo(int yPos) {
    // Any running animation or fling stops first, so two scroll sources never compete for scrollY.
    cancelAnimations();

    long delay = settings.minOvershoot.getMillis();
    ValueAnimator animator = scrollAnimator;
    // minOvershoot doubles as the animation length: 500 ms from the current scrollY to yPos.
    animator.setDuration(delay);
    animator.setIntValues(getScrollY(), yPos);
    animator.start();
  }

  /** Stops the running scroll animations. */
  private void cancelAnimations() {
    ValueAnimator animator = this.scrollAnimator;
    if (animator.isRunning()) {
      animator.cancel();
    }

    BaseScroller scroller = flingScroller;
    if (scroller.running) {
      scroller.stop();
    }
  }

  @Override
  protected final void updateLayout() {
    // A relayout can move the end, which would leave a running animation's target stale.
    cancelAnimations();
  }

  @Override
  public final void onScrollChanged() {
    // Any scroll change animates back to the scroll limit.
    animateToEnd();
  }

  /** Adds scroll actions to the node info. */
  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo() {
    AccessibilityNodeInfo info = super.createAccessibilityNodeInfo();

    // These actions are handled in performAccessibilityAction, one page per step.
    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    info.setFocusable(true);
    info.setEnabled(true);
    info.setScrollable(true);
    info.setImportantForAccessibility(true);
    return info;
  }

  /**
   * Scrolls to the given fraction of the text height, or clamps to the end.
   *
   * @param percentage fraction of the text height to scroll to
   */
  @Override
  protected final void restoreScroll(double percentage) {
    double totalHeight = getLayout().getHeight();
    double edge = releaseEdge();
    double minEdge = 0.0;

    // Clamp to the end when the target is past the limit or auto-scroll is running.
    if (edge >= minEdge && totalHeight * percentage > edge || autoScrollHelper.running) {
      clampScroll();
      return;
    }

    // Use the target percentage if there is overflow.
    // Otherwise reset to the beginning.
    int targetPosition = (int) (totalHeight < viewportHeight ? minEdge : totalHeight * percentage);

    // Scroll to the raw position.
    scrollTo(0, targetPosition);
  }

  /** Returns true if the scroll position is at the top. */
  @Override
  protected final boolean canScrollText() {
    // True only at or above the top, where scrollY <= 0.
    return getScrollY() > 0 ? false : true;
  }

  /** Returns the maximum scroll position. */
  public final double releaseEdge() {
    if (getLayout() == null) {
      return 0.0;
    }
    // Example: text 2000 px, viewport 1000 px and ratio 0.66 give ceil(2000 - 660) = 1340. Text
    // shorter than 66% of the viewport gives 0.
    return Math.max(Math.ceil(getLayout().getHeight() - viewportHeight * frictionRatio), 0.0);
  }

  /** Scrolls to the maximum scroll position and starts auto-scroll. */
  public final void clampScroll() {
    double ceiling = releaseEdge();
    double maxOffset = 0.0;

    if (ceiling < 0.0) {
      ceiling = maxOffset;
    }

    scrollTo(0, (int) ceiling);
    // Reaching the end always resumes auto-scroll.
    autoScrollHelper.startScroll();
  }

  /** Does a scroll animation to end with the maximum scroll range. */
  public final void animateToEnd() {
    animateScrollTo(Math.max(0, (int) releaseEdge()));
  }

  /** Performs cleanup on detach. */
  @Override
  protected final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    autoScrollHelper.stopScroll();
  }

  /** Draws the text view. */
  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    boolean status = true;
    int visibleStart = 0;
    int visibleEnd = 0;
    boolean hasClip;
    int clipTop = 0;
    int clipBottom = 0;

    // Compute the uncovered portion. Stop if it fails.
    synchronized (clipRect) {
      // clipRect is static and shared by all instances, so the lock keeps concurrent draws from
      // overwriting it mid-read.
      hasClip = canvas.getClipBounds(clipRect);
      if (hasClip) {
        clipTop = clipRect.top;
        clipBottom = clipRect.bottom;
      }
    }

    if (hasClip) {
      int top = Math.max(clipTop, 0);
      // The line top at getLineCount() is the bottom of the last line, so blank space below the
      // text is excluded.
      int bottom = Math.min(getLayout().getLineTop(getLineCount()), clipBottom);

      if (top < bottom) {
        visibleStart = getLayout().getLineForVertical(top);
        visibleEnd = getLayout().getLineForVertical(bottom);
        status = false;
      }
    }

    // When the clip misses the text, the previous visible-line range is kept.
    if (!status) {
      firstVisibleLine = visibleStart;
      lastVisibleLine = visibleEnd;
    }

    // Notify whether auto-scroll, an animation or the end position is active.
    boolean dragging =
        autoScrollHelper.running
            || scrollAnimator.isRunning()
            || getScrollY() >= releaseEdge();

    SelectionListener2 listener = this.listener;
    if (listener == null) {
      return;
    }

    // Listeners hear on every draw: started while auto-scroll or the animation runs or at the
    // limit, stopped otherwise.
    if (dragging) {
      listener.onSpeakingStarted();
    } else {
      listener.onSpeakingStopped();
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (viewportHeight == 0) {
      int noLines = 1;
      linesPerPage = noLines;
    } else {
      // This is the number of lines that fit, rounded up, and is 1 when the height is 0. Example:
      // 1000 px at 48 px spacing gives 21 lines, and 100 / 21 = 4 percent per line.
      linesPerPage = (int) Math.ceil(viewportHeight / getPaint().getFontSpacing());
    }
    percentPerLine = 100 / linesPerPage;
  }

  @Override
  protected final void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
    super.onSizeChanged(width, height, oldwidth, oldheight);

    // If our scroll position is now past the bottom on resize, update.
    if (getScrollY() > releaseEdge()) {
      // Growing the view lowers the limit. A scrollY past it is pulled back, and auto-scroll
      // resumes.
      clampScroll();
    }
  }

  /** Handles touch screen motion events. */
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Gather motion state.
    int action = event.getActionMasked();
    float downX = event.getX();
    float curY = event.getY();

    // Process the action.
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        // Begin tracking drag motions.
        isDragging = true;
        // A touch takes over: the drag is tracked from here, and auto-scroll plus any animation or
        // fling stop.
        velocityTracker.start(downX, curY);

        // Cancel any active animation.
        autoScrollHelper.stopScroll();
        cancelAnimations();
        break;

      case MotionEvent.ACTION_MOVE:
        // Handle vertical tracking.
        double distanceDown = velocityTracker.move(downX, curY).y;
        double newScrollY = getScrollY() + distanceDown;

        // Scroll within the bounds [0, releaseEdge()], otherwise clamp.
        if (!(newScrollY < 0.0) && newScrollY <= releaseEdge()) {
          // A move that would cross 0 or the limit lands exactly on that bound instead.
          scrollBy(0, (int) distanceDown);
        } else if (newScrollY > releaseEdge() && releaseEdge() >= 0.0) {
          scrollTo(0, (int) releaseEdge());
        } else if (newScrollY < 0.0) {
          scrollTo(0, 0);
        }
        break;

      case MotionEvent.ACTION_UP:
        DragVelocityTracker plane = velocityTracker;
        plane.update(downX, curY);

        // Only respond if there is an active drag gesture.
        if (isDragging) {

          // Fire a fling animation if possible.
          if (getLayout() != null && getScrollY() < releaseEdge()) {
            // A fling runs only below the limit. Releasing at the limit hands control back to
            // auto-scroll.
            autoScrollHelper.stopScroll();
            double fling = plane.speed;

            // Apply the fling, including direction.
            double velocity = plane.isDown() ? -fling : fling;

            // The tracker's speed is unsigned; isDown makes it negative. The fling is bounded to
            // [0, releaseEdge()].
            BaseScroller flingScroller = this.flingScroller;
            flingScroller.velocity = (float) velocity;

            // Configure limits.
            flingScroller.maxPosition = (float) releaseEdge();
            flingScroller.minPosition = 0.0F;

            flingScroller.setSpeed(settings.springiness);
            flingScroller.setStart(getScrollY());
            flingScroller.start();
          } else {
            // Force auto-scroll.
            autoScrollHelper.startScroll();
          }

          isDragging = false;
        }
        break;
    }

    // The event is always passed on, so the text view keeps its own touch handling.
    return super.onTouchEvent(event);
  }

  @Override
  public final boolean performAccessibilityAction(int action, Bundle arguments) {
    int totalTextLines = (getHeight() - getPaddingTop() - getPaddingBottom()) / getLineHeight();

    int originalTopLine = getLayout().getLineForVertical(getScrollY());
    // When scrollY falls inside a line, the backward page counts from the next line, which is the
    // first fully visible one.
    int align = getScrollY() == getLayout().getLineTop(originalTopLine) ? 0 : 1;
    int topLine = originalTopLine + align;
    int currentLine = originalTopLine + totalTextLines;
    int previousLine = topLine - totalTextLines;

    // Scroll one page down or up.
    switch (action) {
      case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
        // Past the last line, forward stops at the scroll limit; backward stops at 0.
        int targetY =
            currentLine < getLineCount() ? getLayout().getLineTop(currentLine) : (int) releaseEdge();
        animateScrollTo(targetY);
        // Auto-scroll stops so it does not pull the view away from the requested page.
        autoScrollHelper.stopScroll();
        return true;

      case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
        targetY = previousLine >= 0 ? getLayout().getLineTop(previousLine) : 0;
        animateScrollTo(targetY);
        autoScrollHelper.stopScroll();
        return true;
    }

    // Allow all other actions.
    return super.performAccessibilityAction(action, arguments);
  }
}
