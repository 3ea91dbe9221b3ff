/*
 * Paints a static tooltip made of a filled disc, two text blocks from string resources, two
 * pointers of two line segments each, and a dot formed by a half-alpha halo and a solid core. All
 * geometry comes from dimension resources, and mirrorX measures every x from a side edge so the
 * drawing flips for RTL. onDraw rebuilds the text paint and layouts on each call; only the
 * anti-aliased Paint is kept across draws.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.loudness;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.FontUtils;
import com.google.common.flogger.GoogleLogger;
import unnamed.ScribeUtils;
import unnamed.SoundEventRegistry;

/** A tool tip view for loudness change. */
public class LoudnessIndicatorToolTipView extends View {

  /**
   * Used only to warn when the text typeface cannot be loaded.
   */
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/ui/loudness/LoudnessIndicatorToolTipView");

  /**
   * Shared by every drawing step; onDraw changes its color and stroke width, so each step sets the
   * color it needs before drawing.
   */
  private Paint paint;

  public LoudnessIndicatorToolTipView(Context context) {
    super(context);
    paint = new Paint();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
  }

  public LoudnessIndicatorToolTipView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    paint = new Paint();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
  }

  public LoudnessIndicatorToolTipView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    paint = new Paint();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
  }

  public LoudnessIndicatorToolTipView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    paint = new Paint();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
  }

  /** Measures x from the right edge in left-to-right layouts and from the left edge in RTL. */
  private int mirrorX(final int x) {
    // For width 400 in LTR, x=30 maps to 370; in RTL it stays 30. mirrorX(0) is therefore the
    // right edge in LTR and the left edge in RTL.
    return true == ScribeUtils.isRtl(this) ? x : getWidth() - x;
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Every later y value is relative to this offset, which is one dimension plus half of another,
    // both in pixels.
    int topOffset = getResources().getDimensionPixelSize(2131165313)
        + getResources().getDimensionPixelSize(2131165309) / 2;
    canvas.translate(0, topOffset);

    int arcRadius = getResources().getDimensionPixelSize(2131167553);
    int arcCenterX = getResources().getDimensionPixelSize(2131167551);
    int dotRadius = getResources().getDimensionPixelSize(2131165850);

    int firstTextY = getResources().getDimensionPixelSize(2131165927);
    int firstTextX = getResources().getDimensionPixelSize(2131165926);
    int firstPointerCornerY = getResources().getDimensionPixelSize(2131165921);
    int firstPointerCornerX = getResources().getDimensionPixelSize(2131165920);
    int firstPointerEndY = getResources().getDimensionPixelSize(2131165923);
    int firstPointerEndX = getResources().getDimensionPixelSize(2131165922);
    int firstPointerStartY = getResources().getDimensionPixelSize(2131165925);
    int firstPointerStartX = getResources().getDimensionPixelSize(2131165924);

    int secondTextX = getResources().getDimensionPixelSize(2131165282);
    int secondTextY = getResources().getDimensionPixelSize(2131165283);
    int secondPointerCornerY = getResources().getDimensionPixelSize(2131165277);
    int secondPointerCornerX = getResources().getDimensionPixelSize(2131165276);
    int secondPointerEndY = getResources().getDimensionPixelSize(2131165279);
    int secondPointerEndX = getResources().getDimensionPixelSize(2131165278);
    int secondPointerStartY = getResources().getDimensionPixelSize(2131165281);
    int secondPointerStartX = getResources().getDimensionPixelSize(2131165280);

    int textSize = getResources().getDimensionPixelSize(2131165312);

    // Only x coordinates pass through mirrorX; y values are used as read and are shifted by the
    // earlier translate.
    Point arcCenter = new Point(mirrorX(arcCenterX), 0);
    // The dot sits on the edge line at the translated y=0, the same height as the disc's center.
    Point dotCenter = new Point(mirrorX(0), 0);
    Point firstTextOrigin = new Point(mirrorX(firstTextX), firstTextY);
    Point secondTextOrigin = new Point(mirrorX(secondTextX), secondTextY);
    Point firstPointerCorner = new Point(mirrorX(firstPointerCornerX), firstPointerCornerY);
    Point firstPointerEnd = new Point(mirrorX(firstPointerEndX), firstPointerEndY);
    Point firstPointerStart = new Point(mirrorX(firstPointerStartX), firstPointerStartY);
    Point secondPointerCorner = new Point(mirrorX(secondPointerCornerX), secondPointerCornerY);
    Point secondPointerEnd = new Point(mirrorX(secondPointerEndX), secondPointerEndY);
    Point secondPointerStart = new Point(mirrorX(secondPointerStartX), secondPointerStartY);

    // These bounds form a square of side 2*arcRadius around arcCenter; sweeping 0 to 360 with
    // useCenter fills a full disc.
    int arcRight = arcCenter.x + arcRadius;
    int arcLeft = arcCenter.x - arcRadius;
    int arcTop = arcCenter.y - arcRadius;
    int arcBottom = arcCenter.y + arcRadius;
    paint.setColor(SoundEventRegistry.getColorFromAttr(getContext(), 2130969897));
    canvas.drawArc(new RectF(arcLeft, arcTop, arcRight, arcBottom), 0, 360, true, paint);

    boolean rtlLayout = ScribeUtils.isRtl(this);

    TextPaint mTextPaint = new TextPaint();
    mTextPaint.setColor(
        SoundEventRegistry.getColorFromAttr(getContext(), android.R.attr.textColorPrimary));
    mTextPaint.setTextSize(textSize);
    // Text alignment follows the layout direction: LEFT in RTL, RIGHT otherwise.
    mTextPaint.setTextAlign(rtlLayout ? Paint.Align.LEFT : Paint.Align.RIGHT);
    mTextPaint.setAntiAlias(true);
    // If the font cannot load, a warning is logged, the paint keeps its default typeface, and
    // drawing continues.
    try {
      Typeface typeface = Typeface.create(FontUtils.loadTextTypeface(getContext()),
          android.graphics.Typeface.NORMAL);
      mTextPaint.setTypeface(typeface);
    } catch (UnsupportedOperationException | Resources.NotFoundException e) {
      logger.atWarning().withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/ui/loudness/LoudnessIndicatorToolTipView",
              "onDraw", 162, "LoudnessIndicatorToolTipView.java")
          .log("Cannot set google_sans_text font");
    }

    // The text is laid out to a fixed width dimension, with opposite alignment in RTL, and drawn
    // with its top-left at the mirrored origin. save/restore undoes the translate, so the next
    // block is placed relative to the tooltip offset again.
    StaticLayout layout1 = ScribeUtils.buildStaticLayout(getContext().getText(
            2131952553).toString(),
        mTextPaint,
        getResources().getDimensionPixelSize(2131166688),
        ScribeUtils.isRtl(this)
            ? Layout.Alignment.ALIGN_OPPOSITE
            : Layout.Alignment.ALIGN_NORMAL);
    canvas.save();
    canvas.translate(firstTextOrigin.x, firstTextOrigin.y);
    layout1.draw(canvas);
    canvas.restore();

    // The second string goes through the same steps at its own origin.
    StaticLayout layout2 = ScribeUtils.buildStaticLayout(getContext().getText(
            2131951668).toString(),
        mTextPaint,
        getResources().getDimensionPixelSize(2131166688),
        ScribeUtils.isRtl(this)
            ? Layout.Alignment.ALIGN_OPPOSITE
            : Layout.Alignment.ALIGN_NORMAL);
    canvas.save();
    canvas.translate(secondTextOrigin.x, secondTextOrigin.y);
    layout2.draw(canvas);
    canvas.restore();

    paint.setColor(
        SoundEventRegistry.getColorFromAttr(getContext(), android.R.attr.textColorPrimary));
    // Each pointer is two segments, start to corner and corner to end, drawn 2 px wide in the
    // primary text color.
    paint.setStrokeWidth(2);
    canvas.drawLine(firstPointerCorner.x, firstPointerCorner.y,
        firstPointerEnd.x, firstPointerEnd.y, paint);
    canvas.drawLine(firstPointerStart.x, firstPointerStart.y,
        firstPointerCorner.x, firstPointerCorner.y, paint);
    canvas.drawLine(secondPointerCorner.x, secondPointerCorner.y,
        secondPointerEnd.x, secondPointerEnd.y, paint);
    canvas.drawLine(secondPointerStart.x, secondPointerStart.y,
        secondPointerCorner.x, secondPointerCorner.y, paint);

    // The halo uses the same half-alpha rule as CircleView and is drawn first at 1.3 times
    // dotRadius, so the solid dot covers its middle. For example, a dotRadius of 10 leaves a
    // visible halo ring 3 px wide.
    int color = SoundEventRegistry.getColorFromAttr(getContext(), 2130968872);
    paint.setColor(Color.argb(Math.round(0.5f * Color.alpha(color)),
        Color.red(color), Color.green(color), Color.blue(color)));
    canvas.drawCircle(dotCenter.x, dotCenter.y, 1.3f * dotRadius, paint);
    paint.setColor(color);
    canvas.drawCircle(dotCenter.x, dotCenter.y, dotRadius, paint);
  }
}
