/*
 * Replaces a run of text with the same text drawn inside a stroked rounded rectangle, sized to the
 * text's measured width and inset from the line's top and bottom by padding dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/** A custom span that draws its text centered inside a rounded outline. */
public final class RoundedBackgroundSpan extends ReplacementSpan {

  private final Context context;

  public RoundedBackgroundSpan(Context context) {
    this.context = context;
  }

  @Override // android.text.style.ReplacementSpan
  public final void draw(
      Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {

    float cornerRadius =
        context.getResources().getDimensionPixelSize(R.dimen.conversation_rounded_span_radius);
    int color =
        context.getColor(IntentFactory.resolveResourceId(context, R.attr.isDarkTheme));

    float padV = top + context.getResources().getDimensionPixelSize(R.dimen.conversation_rounded_span_top_padding);
    float padB =
        bottom - context.getResources().getDimensionPixelSize(R.dimen.conversation_rounded_span_bottom_padding);
    // The width is measured with the paint as passed in, before the text size is changed below.
    RectF rect = new RectF(x, padV, paint.measureText(charSequence, start, end) + x, padB);
    Paint fg = new Paint();
    fg.setStyle(Paint.Style.STROKE);
    fg.setColor(color);
    fg.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.size_2dp));

    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fg);
    // Centre alignment at rect.centerX() puts the text in the middle of the outline; the incoming
    // paint is changed in place.
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setColor(color);
    paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.transcription_message_footer_text_size));

    canvas.drawText(charSequence, start, end, rect.centerX(), y, paint);
  }

  @Override // android.text.style.ReplacementSpan
  public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
    // Only the width is reported, rounded, e.g. 57.6 becomes 58; fm is left untouched, so the line
    // height is unchanged.
    return Math.round(paint.measureText(charSequence, start, end));
  }
}
