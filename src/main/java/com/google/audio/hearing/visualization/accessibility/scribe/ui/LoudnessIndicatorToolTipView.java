/*
 * Draws a tooltip for a loudness indicator: a filled circle in the theme's primary color, two
 * wrapped text blocks, two elbow-shaped lines and a two-tone round indicator at the tip. Each
 * position comes from a dimension resource and is measured from the view's right edge, or from its
 * left edge in right-to-left layouts, through toLayoutX. The one shared paint is recolored before
 * each stage, so the drawing order decides what ends up on top.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.DolphinSettingsUtil;
import unnamed.ScribeUtil;

/**
 * A view that draws a tooltip for the loudness indicator: a circle, two text blocks with lines
 * and a round indicator.
 */
public class LoudnessIndicatorToolTipView extends View {
  /**
   * Anti-aliased paint reused for every shape; the two-argument constructor replaces it with
   * another anti-aliased paint, and the other constructors keep this one.
   */
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public LoudnessIndicatorToolTipView(Context context) {
    super(context);
  }

  /**
   * Mirrors an offset for the layout direction: with a width of 400 and x of 30, it returns 370 in
   * left-to-right layouts and 30 in right-to-left ones.
   */
  private int toLayoutX(int x) {
    // Measures the x position from the right edge unless the layout is right to left.
    return ScribeUtil.isRtl(this) ? x : getWidth() - x;
  }

  public LoudnessIndicatorToolTipView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
  }

  public LoudnessIndicatorToolTipView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public LoudnessIndicatorToolTipView(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected final void onDraw(Canvas canvas)  {
    super.onDraw(canvas);

    // Sizes and offsets are read from dimension resources as whole pixels on every draw rather
    // than stored in fields.
    int circleRadius = getResources().getDimensionPixelSize(R.dimen.dolphin_radius_full);
    int circleOffsetX = getResources().getDimensionPixelSize(2131165992);
    int circleOffsetY = getResources().getDimensionPixelSize(2131165993);
    int tipRadius = getResources().getDimensionPixelSize(2131165549);
    int text0Y = getResources().getDimensionPixelSize(2131165581);
    int text0X = getResources().getDimensionPixelSize(2131165580);
    int line0CornerY = getResources().getDimensionPixelSize(2131165575);
    int line0CornerX = getResources().getDimensionPixelSize(2131165574);
    int line0FirstEndY = getResources().getDimensionPixelSize(2131165577);
    int line0FirstEndX = getResources().getDimensionPixelSize(2131165576);
    int line0SecondEndY = getResources().getDimensionPixelSize(2131165579);
    int line0SecondEndX = getResources().getDimensionPixelSize(2131165578);
    int text1X = getResources().getDimensionPixelSize(2131165275);
    int text1Y = getResources().getDimensionPixelSize(2131165276);
    int line1CornerY = getResources().getDimensionPixelSize(2131165270);
    int line1CornerX = getResources().getDimensionPixelSize(2131165269);
    int line1FirstEndY = getResources().getDimensionPixelSize(2131165272);
    int line1FirstEndX = getResources().getDimensionPixelSize(2131165271);
    int line1SecondEndY = getResources().getDimensionPixelSize(2131165274);
    int line1SecondEndX = getResources().getDimensionPixelSize(2131165273);

    int textSize = getResources().getDimensionPixelSize(R.dimen.setting_title_text_size);
    // The circle's y is the negated offset, so its center lies circleOffsetY pixels above the
    // view's top edge.
    Point circlePoint = new Point(toLayoutX(circleOffsetX), -circleOffsetY);
    // The tip sits at the top corner on the measured side: its x equals the width in left-to-right
    // layouts and 0 in right-to-left ones.
    Point tipPoint = new Point(toLayoutX(0), 0);

    Point text0Point = new Point(toLayoutX(text0X), text0Y);
    Point text1Point = new Point(toLayoutX(text1X), text1Y);

    Point line0CornerPoint = new Point(toLayoutX(line0CornerX), line0CornerY);
    Point line0FirstEndPoint = new Point(toLayoutX(line0FirstEndX), line0FirstEndY);
    Point line0SecondEndPoint = new Point(toLayoutX(line0SecondEndX), line0SecondEndY);

    Point line1CornerPoint = new Point(toLayoutX(line1CornerX), line1CornerY);
    Point line1FirstEndPoint = new Point(toLayoutX(line1FirstEndX), line1FirstEndY);
    Point line1SecondEndPoint = new Point(toLayoutX(line1SecondEndX), line1SecondEndY);

    int centerX = circlePoint.x;
    int centerY = circlePoint.y;

    // draws the small circle.
    paint.setColor(DolphinSettingsUtil.getThemeColor(getContext(),
        android.R.attr.colorPrimary));
    RectF smallCircleRect = new RectF(centerX - circleRadius, centerY - circleRadius, centerX
        + circleRadius, centerY + circleRadius);
    // A 360 degree sweep with useCenter set fills the whole oval bounded by the square, which
    // draws a disc of circleRadius.
    canvas.drawArc(smallCircleRect, 0, 360, true, paint);

    // draw the text.
    boolean rtl = ScribeUtil.isRtl(this);
    TextPaint textPaint = new TextPaint();
    textPaint.setColor(
        DolphinSettingsUtil.getThemeColor(getContext(), android.R.attr.textColorPrimary));
    textPaint.setTextSize(textSize);
    textPaint.setTextAlign(rtl ? Paint.Align.LEFT : Paint.Align.RIGHT);
    textPaint.setAntiAlias(true);

    // Text alignment flips with the layout direction: ALIGN_NORMAL for left-to-right and
    // ALIGN_OPPOSITE for right-to-left.
    Layout.Alignment textAlignment =
        ScribeUtil.isRtl(this)
            ? Layout.Alignment.ALIGN_OPPOSITE
            : Layout.Alignment.ALIGN_NORMAL;
    StaticLayout textLayout = ScribeUtil.createStaticLayout(
        getContext().getText(R.string.dolphin_notice_hear_something_info_text0).toString(), textPaint,
            getResources().getDimensionPixelSize(R.dimen.dolphin_view_tip_text_box_dimen),
            textAlignment,
        1.0f, 0.0f);
    // A StaticLayout draws from the canvas origin, so the canvas is moved to the text point and
    // then restored; without the restore, every later shape would be shifted by the translation.
    canvas.save();
    canvas.translate(text0Point.x, text0Point.y); //position the text
    textLayout.draw(canvas); // draw text
    canvas.restore();

    // draw the second text.
    textAlignment =
        ScribeUtil.isRtl(this) ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
    // The second block reuses textPaint, so it gets the same size, color and alignment as the
    // first.
    textLayout = ScribeUtil.createStaticLayout(
        getContext().getText(R.string.dolphin_notice_hear_options_quiptip).toString(),
            textPaint,
            getResources().getDimensionPixelSize(R.dimen.dolphin_view_tip_text_box_dimen),
            textAlignment,
        1.0f, 0.0f);
    canvas.save();
    canvas.translate(text1Point.x, text1Point.y);
    textLayout.draw(canvas);
    canvas.restore();

    // draw the lines.
    paint.setColor(
        DolphinSettingsUtil.getThemeColor(getContext(), android.R.attr.textColorPrimary));
    paint.setStrokeWidth(2);
    // Each pair of segments meets at its corner point, joining the first end to the corner and the
    // corner to the second end, which forms an elbow.
    canvas.drawLine(line0CornerPoint.x, line0CornerPoint.y,
        line0FirstEndPoint.x, line0FirstEndPoint.y, paint);
    canvas.drawLine(line0SecondEndPoint.x, line0SecondEndPoint.y,
        line0CornerPoint.x, line0CornerPoint.y, paint);
    canvas.drawLine(line1CornerPoint.x, line1CornerPoint.y,
        line1FirstEndPoint.x, line1FirstEndPoint.y, paint);
    canvas.drawLine(line1SecondEndPoint.x, line1SecondEndPoint.y,
        line1CornerPoint.x, line1CornerPoint.y, paint);

    // draw the round indicator at the tip, with a half transparent outer ring.
    int tipColor = DolphinSettingsUtil.getThemeColor(getContext(), 2130969366);
    // The outer ring keeps the tip color at half its alpha: an opaque color with alpha 255 gives
    // round(127.5) = 128.
    paint.setColor(Color.argb(
        Math.round(Color.alpha(tipColor) * 0.5f),
        Color.red(tipColor),
        Color.green(tipColor),
        Color.blue(tipColor)));
    // The outer radius is 1.3 times tipRadius, so a tipRadius of 10 gives 13; the full-color inner
    // circle drawn next covers its center and leaves a 3 pixel ring.
    canvas.drawCircle(tipPoint.x, tipPoint.y, tipRadius * 1.3f, paint);
    paint.setColor(tipColor);
    canvas.drawCircle(tipPoint.x, tipPoint.y, tipRadius, paint);
  }
}
