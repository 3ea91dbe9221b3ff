/*
 * Draws a filled circle in the tint color at half its alpha and, when innerRadius is positive, a
 * solid dot of the full color on top. Both are centered on the vertical middle of the right edge
 * in left-to-right layouts, and of the left edge in RTL. The color is resolved once at
 * construction, and the center is recomputed on size and layout-direction changes. Callers set the
 * public radii, and accessibility sees the view as clickable, focusable and scrollable.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.loudness;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import unnamed.ScribeUtils;
import unnamed.SoundEventRegistry;
import unnamed.ThemeAttributeIds;

/** A View which draws a colored dot over a translucent circle of the same color. */
public class CircleView extends View {
  private int backgroundColor;
  private int centerY;
  private int centerX;
  private int color;
  private Paint paint;

  /**
   * The radii are set from outside and read only in onDraw.
   */
  public float innerRadius;
  public float outerRadius;
  /**
   * Cached from getMeasuredWidth on each onMeasure for callers to read.
   */
  public float measuredWidth;

  private void initialize(Context context, AttributeSet attrs) {
    TypedArray styles =
        context.getTheme().obtainStyledAttributes(attrs, ThemeAttributeIds.TINT_ATTRS, 0, 0);
    try {
      // Uses the TINT_ATTRS entry at index 0 when the attributes supply one, otherwise the
      // resource id resolved from a theme attribute; getColor then turns the chosen id into a
      // color.
      color =
          getContext()
              .getColor(
                  styles.getResourceId(
                      0, SoundEventRegistry.getResourceIdFromAttr(getContext(), 2130968872)));
    } finally {
      // The TypedArray is recycled even if the color lookup throws.
      styles.recycle();
    }

    // Keeps the same RGB at half the alpha, rounded: an opaque color (alpha 255) gives 0.5*255 =
    // 127.5, which rounds to 128.
    backgroundColor = Color.argb(
        Math.round(0.5f * Color.alpha(color)),
        Color.red(color), Color.green(color), Color.blue(color));
    paint = new Paint();
    paint.setAntiAlias(true);
  }

  public CircleView(Context context) {
    super(context);
    initialize(context, null /* attrs */);
  }

  public CircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs);
  }

  public CircleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context, attrs);
  }

  public CircleView(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initialize(context, attrs);
  }

  /** Centers the circle vertically on the start edge of the view. */
  private void updateCenter() {
    int width = getWidth();
    int height = getHeight();
    // With width 200 in LTR the center is x=200, so half of each circle lies beyond the view's
    // width.
    centerX = true == ScribeUtils.isRtl(this) ? 0 : width;
    // Integer division: a height of 101 gives centerY 50.
    centerY = height / 2;
  }

  @Override
  protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateCenter();
  }

  @Override
  public final void onRtlPropertiesChanged(int layoutDirection) {
    // A direction change can move the center to the other edge without any size change, so the
    // center is recomputed here too.
    super.onRtlPropertiesChanged(layoutDirection);
    updateCenter();
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo() {
    AccessibilityNodeInfo info = super.createAccessibilityNodeInfo();
    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    info.setFocusable(true);
    info.setEnabled(true);
    info.setScrollable(true);
    info.setImportantForAccessibility(true);
    info.setClickable(true);
    return info;
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setColor(backgroundColor);
    canvas.drawCircle(centerX, centerY, outerRadius, paint);

    // The background circle is always drawn; the dot is skipped when innerRadius is zero or
    // negative.
    if (innerRadius > 0) {
      paint.setColor(color);
      canvas.drawCircle(centerX, centerY, innerRadius, paint);
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    measuredWidth = getMeasuredWidth();
  }
}
