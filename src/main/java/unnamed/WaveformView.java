package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The bars of a {@link
 * com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.RecordingVisualizer}:
 * one vertical bar per sample, centred on centerY. The visualizer owns the geometry (it sets
 * viewHeight, centerY, barSpacing and barWidth on layout) and writes the sample values into
 * barHeights; this view only draws them.
 */
public final class WaveformView extends View {
  /** The visualizer keeps a window of 24 samples. */
  public final int barCount = 24;
  /** One value per bar, as a fraction of viewHeight (values outside 0..1 are clamped). */
  public final float[] barHeights = new float[barCount];
  /** The bar colour; {@link #refresh} moves it into the paint. */
  public final AtomicInteger barColor = new AtomicInteger(0xFF888888);
  public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public float viewHeight;
  public float centerY;
  public float barSpacing;
  public float barWidth;

  public WaveformView(Context context) {
    super(context);
    barPaint.setStyle(Paint.Style.STROKE);
    barPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  /** Applies the current bar colour and redraws. */
  public final void refresh() {
    barPaint.setColor(barColor.get());
    invalidate();
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (int i = 0; i < barCount; i++) {
      float x = i * barSpacing + barSpacing / 2.0f;
      float half = Math.max(0.0f, Math.min(1.0f, barHeights[i])) * viewHeight / 2.0f;
      // A silent bar is drawn as a dot by the round cap.
      canvas.drawLine(x, centerY - half, x, centerY + half, barPaint);
    }
  }
}
