/*
 * Draws three concentric dots in the app's yellow, each with its own alpha, and a centered hint
 * text below them. How large the dots are is driven by the public progress field. Sizes come from
 * the view width in onSizeChanged and layoutText. Configuration changes re-apply the system
 * font-weight adjustment, rebuild the text layout and redraw. While visible, the view consumes
 * every touch. A press outside the current dot radius hides it through performClick.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.speechcompass;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.ColorUtils;
import com.google.common.collect.ImmutableList;
import androidx.core.math.MathUtils;
import unnamed.ScribeUtils;

/** Draws three growing dots with a hint text; a tap outside the dots hides the view. */
public final class SpeechCompassToggleMotion extends View {

  /**
   * Alpha fraction for each of the three dots, outermost first.
   */
  private static final ImmutableList alphaStops = ImmutableList.of(0.64f, 0.70f, 0.94f);

  public SpeechCompassToggleMotion(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    color = context.getColor(R.color.gmstk_google_yellow_600);

    dotColors = new int[3];
    for (int i = 0; i < dotColors.length; i++) {
      // The cast truncates: 255 * 0.64 = 163.2 gives 163, and 255 * 0.94 = 239.7 gives 239.
      int alpha = (int) (255 * (float) alphaStops.get(i));
      dotColors[i] = ColorUtils.withAlpha(color, alpha);
    }

    dotPaint.setStyle(Paint.Style.FILL);

    textPaint.setColor(context.getColor(R.color.speech_compass_toggle_fab_text_color));
    textPaint.setTextSize(context.getResources().getDimension(R.dimen.speech_compass_hint_text_size));
    textPaint.setTextAlign(Paint.Align.LEFT);
    // Kept as the base, so each weight adjustment starts from the original weight instead of
    // compounding on an earlier one.
    typeface = textPaint.getTypeface();
    if (typeface == null) {
      typeface = Typeface.DEFAULT;
    }
    applyFontWeight(context.getResources().getConfiguration());
    textPaint.getFontMetrics(fontMetrics);

    // SRC makes each smaller dot replace the pixels of the larger one inside the layer instead of
    // blending over it. Each ring therefore keeps exactly its own alpha.
    dotPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

    setVisibility(GONE);
  }

  public SpeechCompassToggleMotion(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpeechCompassToggleMotion(Context context) {
    this(context, null);
  }

  /** Applies the configuration's font weight adjustment to the text paint. */
  private final void applyFontWeight(Configuration configuration) {
    // Integer.MAX_VALUE is the platform's undefined value for fontWeightAdjustment. Both it and
    // zero mean the plain base typeface.
    if (configuration == null || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0) {
      textPaint.setTypeface(typeface);
      return;
    }
    int weight = typeface.getWeight();
    // Clamped to the 1..1000 range Typeface.create accepts; for example 400 + 300 gives a weight
    // of 700.
    int adjustedWeight = MathUtils.clamp(weight + configuration.fontWeightAdjustment, 1, 1000);
    textPaint.setTypeface(Typeface.create(typeface, adjustedWeight, typeface.isItalic()));
  }

  /**
   * Read on every draw and touch, but assigning it does not redraw; the caller has to invalidate.
   */
  public float progress = 1f;

  private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

  @Nullable private StaticLayout textLayout;

  private Typeface typeface;

  private int color;

  private int[] dotColors;

  private float centerX;

  private float centerY;

  private float dotSize;

  private float dotSpacing;

  private float textWidth;

  private float textY;

  @Override protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    centerX = w / 2f;

    // For a width of 400 this gives dotSize 100 and dotSpacing about 33.3.
    dotSize = w / 4f;
    dotSpacing = dotSize / 3;

    layoutText();
  }

  public final void layoutText() {
    // The dot center sits above the top edge, so only the lower part of the circles falls inside
    // the view.
    centerY = -dotSpacing;

    Resources res = getContext().getResources();

    int pad = res.getDimensionPixelSize(R.dimen.speech_compass_toggle_fab_text_hpadding);
    int hpad = pad + pad;
    // When the padded width is zero or less, the layout is not rebuilt and any earlier one is
    // kept. Until a layout exists, no text is drawn.
    float layoutWidth = getWidth() - hpad;
    textWidth = layoutWidth;
    if (layoutWidth > 0) {
      CharSequence text = getContext().getString(R.string.speech_compass_hint_text);
      this.textLayout = ScribeUtils.buildStaticLayout(text, textPaint, (int) layoutWidth, Layout.Alignment.ALIGN_CENTER);
    }
    StaticLayout textLayout = this.textLayout;
    if (textLayout != null) {
      // Centers the text block on dotSize / 2, but never higher than the minimum top margin.
      textY =
          (dotSize / 2f) - (this.textLayout.getHeight() / 2f);
      float minY = res.getDimension(R.dimen.speech_compass_toggle_fab_min_text_margin_top);
      textY = Math.max(textY, minY);
    }
  }

  @Override protected final void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    applyFontWeight(configuration);
    textPaint.setTextSize(getContext().getResources().getDimension(R.dimen.speech_compass_hint_text_size));
    textPaint.getFontMetrics(fontMetrics);
    layoutText();
    invalidate();
  }

  @Override protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Limit the layer to the area around the dots.
    int layer = canvas.saveLayer(0, 0, getWidth(), centerX + centerY, null);

    // Re-interpret progress to account for the delay before the first dot starts to grow.
    final float p = 0.1667f;
    // Progress 0.5 gives (0.5 - 0.1667) / 0.8333 ≈ 0.4. Anything at or below 0.1667 gives 0.
    final float progressWithDelay = MathUtils.clamp((progress - p) / 0.8333f, 0, 1);

    float progressEaseMultiplier = progressWithDelay;

    for (int i = 0; i < 3; ++i) {
      float bigSize = centerX - dotSpacing * i;
      // For i > 0 this can be negative, which is why the radius is floored at zero.
      float smallSize = p * centerX - dotSpacing * i;
      float radius = Math.max(0, smallSize + (bigSize - smallSize) * progressEaseMultiplier);
      Paint paint = dotPaint;
      paint.setColor(dotColors[i]);
      canvas.drawCircle(centerX, centerY, radius, paint);

      // The multiplier becomes p, p², p³, so inner dots lag. At 0.4 the three dots use 0.4, 0.16
      // and 0.064.
      progressEaseMultiplier *= progressWithDelay;
    }
    canvas.restoreToCount(layer);

    // The text appears only once the delayed progress passes 0.3, that is, raw progress above
    // about 0.417.
    if (progressWithDelay > 0.3f && textLayout != null) {
      canvas.save();
      // textWidth is the width minus both paddings, so this shifts the text right by one padding.
      canvas.translate(centerX - textWidth / 2f, textY);
      textLayout.draw(canvas);
      canvas.restore();
    }
  }

  @Override
  public final boolean performClick() {
    super.performClick();
    // Hides the view regardless of where the tap landed. The position check is made in
    // onTouchEvent.
    setVisibility(GONE);
    return true;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (getVisibility() != VISIBLE) {
      return false;
    }

    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      float x = event.getX();
      float y = event.getY();
      float dx = x - centerX;
      float dy = y - centerY;
      // The hit circle uses the raw progress times centerX, not the eased radius drawn on screen.
      float radius = centerX * progress;
      if (dx * dx + dy * dy > radius * radius) {
        performClick();
      }
    }
    // Returning true while visible keeps touches from reaching the views beneath.
    return true;
  }
}
