/*
 * Sets up an anti-aliased, blurred stroke paint in the app's yellow, sized from dimension
 * resources, and keeps the view hidden until something else makes it visible. The paint is
 * configured once in the three-argument constructor, which the other constructors delegate to. The
 * window-insets hook reads the top-left rounded corner, then passes the insets on unchanged.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.speechcompass;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

/**
 * Renders a blurred glow stroke around the edge of the view.
 */
public final class SpeechCompassEdgeGlowMotion extends View {

  public SpeechCompassEdgeGlowMotion(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    int color = context.getColor(R.color.gmstk_google_yellow_600);

    // Stored in a field, while the blur radius is only needed to build the mask filter.
    strokeWidth =
        context.getResources().getDimension(R.dimen.speech_compass_edge_glow_stroke_width);

    float blurRadius =
        context.getResources().getDimension(R.dimen.speech_compass_edge_glow_blur_radius);

    context.getResources().getDimension(R.dimen.speech_compass_edge_glow_spread);

    glowPaint.setColor(color);
    glowPaint.setStyle(Paint.Style.STROKE);
    glowPaint.setStrokeWidth(strokeWidth);
    glowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

    // The blur mask filter is drawn through a software layer rather than the hardware pipeline.
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    setVisibility(GONE);
  }

  public SpeechCompassEdgeGlowMotion(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpeechCompassEdgeGlowMotion(Context context) {
    this(context, null);
  }

  private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private float strokeWidth;

  @Override
  public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
    // getRoundedCorner returns null when the display has no rounded corner at that position, hence
    // the check.
    RoundedCorner corner = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    if (corner != null) {
        corner.getRadius();
    }

    // Default inset handling still runs, so children and listeners see the same insets.
    return super.onApplyWindowInsets(insets);
  }
}
