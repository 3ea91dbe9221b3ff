package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import unnamed.DolphinSettingsUtil;
import unnamed.ResourceUtil;
import unnamed.ScribeUtil;
import unnamed.StyleableAttrs;

/** A view that draws a circle of a certain color and radius*/
public class CircleView extends View {
  // Radius of the outer circle.
  public float outerRadius;
  // Radius of the inner circle.
  public float innerRadius;
  // The color of the inner circle. The outer circle is drawn in the same color at half its alpha.
  private int color;
  // The paint used to draw the circle.
  private Paint paint;
  // The width of this view when it was last measured.
  public float viewWidth;

  public CircleView(Context context) {
    super(context);
  }

  public CircleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.CIRCLE_VIEW, 0, 0);
    try {
      // Resource id resolved from a theme color attribute.
      int defaultColorResourceId = DolphinSettingsUtil.getThemeResourceId(getContext(), 2130969366);
      // If index 0 of CIRCLE_VIEW is unset, the theme's resource is used.
      int colorResourceId = a.getResourceId(
          0 /* attribute index */,
          defaultColorResourceId /* default value */);
      color = ResourceUtil.getColor(getContext(), colorResourceId);
    } finally {
      // The recycle is in finally, so the TypedArray is returned even if the color lookup throws.
      a.recycle();
    }

    paint = new Paint();
    paint.setAntiAlias(true);
  }

  public CircleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public CircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Circles are centred on the top corner at the end edge: x is 0 in RTL, otherwise the right
    // edge. With y at 0, only the part inside the view's bounds shows.
    int startX = ScribeUtil.isRtl(this) ? 0 : getWidth();
    // The outer circle uses half the alpha: 255 becomes round(127.5) = 128, and 1 becomes
    // round(0.5) = 1.
    paint.setColor(Color.argb(
        Math.round(Color.alpha(color) * 0.5f),
        Color.red(color),
        Color.green(color),
        Color.blue(color)));
    canvas.drawCircle(startX, 0, outerRadius, paint);
    // With an inner radius of zero or less, only the outer circle is drawn.
    if (innerRadius > 0) {
      paint.setColor(color);
      canvas.drawCircle(startX, 0, innerRadius, paint);
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // This is read before super.onMeasure, so it holds the width from the last layout, not the new
    // specs. It is 0 before the first layout.
    viewWidth = getWidth();
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo() {
    AccessibilityNodeInfo nodeInfo = super.createAccessibilityNodeInfo();
    nodeInfo.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    nodeInfo.setFocusable(true);
    nodeInfo.setEnabled(true);
    nodeInfo.setScrollable(true);
    // setImportantForAccessibility exists from API 24, so this only runs from 24 up.
    if (Build.VERSION.SDK_INT > 23) {
      nodeInfo.setImportantForAccessibility(true);
    }
    nodeInfo.setClickable(true);
    return nodeInfo;
  }
}
