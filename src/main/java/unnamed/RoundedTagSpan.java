/*
 * Draws its text centered in a stroked rounded box, with outline and text in one color resolved
 * from a theme attribute. getSize reserves just the text's width under the incoming paint, and
 * draw sizes the box to that same width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class RoundedTagSpan extends ReplacementSpan {
    private final Context context;

    public RoundedTagSpan(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                int bottom, Paint paint) {
        int cornerRadius = context.getResources().getDimensionPixelSize(2131165284);
        int strokeColorRes = SoundEventRegistry.resolveAttrResource(context, 2130968872);
        int strokeColor = context.getColor(strokeColorRes);

        // Measured before the text size changes below, so the box matches the width getSize
        // reserved.
        float textWidth = paint.measureText(text, start, end);

        float verticalPadding = context.getResources().getDimensionPixelSize(2131165286);
        // The box spans the line from top to bottom, inset by two dimension resources.
        float topW = top + verticalPadding;
        float verticalPadding2 = context.getResources().getDimensionPixelSize(2131165285);
        float bottomW = bottom - verticalPadding2;

        RectF rect = new RectF(x, topW, x + textWidth, bottomW);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        float strokeWidth = context.getResources().getDimensionPixelSize(2131165287);
        strokePaint.setStrokeWidth(strokeWidth);

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);

        // Center alignment draws the text about the box's middle, since the new text size can make
        // it narrower or wider than the measured width.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(strokeColor);
        float textPx = context.getResources().getDimensionPixelSize(2131165288);
        paint.setTextSize(textPx);

        float centerX = rect.centerX();
        canvas.drawText(text, start, end, centerX, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line keeps the text's own height.
        return Math.round(paint.measureText(text, start, end));
    }
}
