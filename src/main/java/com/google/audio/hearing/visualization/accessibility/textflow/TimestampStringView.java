/*
 * Draws the text string centered in the view, with one horizontal line on each side at the
 * vertical center. Each line runs from the padded edge to a gap of timestamp_hair_spacing around
 * the measured text width. The typeface is set once in the constructor. The public text field is
 * read on every draw, and the lines and text share one Paint.
 */
package com.google.audio.hearing.visualization.accessibility.textflow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.FontUtils;
import com.google.common.flogger.GoogleLogger;

/** A view that draws a timestamp string centered between two horizontal lines. */
public class TimestampStringView extends View {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/textflow/TimestampStringView");
  public final Paint paint;
  public String text;

  /**
   * Static, so one Rect is shared by all instances; getTextBounds fills it before each onDraw
   * reads it.
   */
  private static final Rect textBounds = new Rect();

  public TimestampStringView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint();
    text = "";
    try {
      Typeface font =
          Typeface.create(FontUtils.getGoogleSansTextFamily(context), Typeface.NORMAL);
      paint.setTypeface(font);
    } catch (UnsupportedOperationException | Resources.NotFoundException e) {
      // Keep the default typeface when the font cannot be loaded.
      logger.atWarning().withCause(e).log("Cannot set google_sans_text font");
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    int centerY = getHeight() / 2;
    int centerX = getWidth() / 2;
    String text = this.text;
    paint.getTextBounds(text, 0, text.length(), textBounds);
    Resources resources = getResources();
    int hairSpacing = resources.getDimensionPixelOffset(R.dimen.timestamp_hair_spacing);
    int paddingLeft = getPaddingLeft();
    int paddingRight = getPaddingRight();

    // Example: view width 400 gives centerX 200; text width 100 and spacing 8 give leftLineEnd 142
    // and rightLineStart 258.
    int leftLineEnd = centerX - textBounds.width() / 2 - hairSpacing;
    int rightLineStart = centerX + textBounds.width() / 2 + hairSpacing;

    int adjustTextY = textBounds.height() / 2;
    int adjustTextX = textBounds.width() / 2;
    float yPos =
        (float)
            centerY ;
    canvas.drawLine(paddingLeft, yPos, leftLineEnd, yPos, paint);
    // drawText takes the left edge and the baseline. Adding half the text height moves the
    // baseline below center so the glyphs sit about centered; for example, centerY 50 and height
    // 20 give baseline 60.
    canvas.drawText(text, centerX - adjustTextX, centerY + adjustTextY, paint);
    canvas.drawLine(rightLineStart, yPos, getWidth() - paddingRight, yPos, paint);
  }

}
