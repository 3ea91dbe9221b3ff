/*
 * Draws a coloured bar in the leading margin of each text line, averaging the label colours of the
 * speaker highlight spans that overlap that line. applySpans first attaches one
 * SpeakerHighlightSpan per index range from a range-to-label map. The layout then calls
 * drawLeadingMargin once per line, which reads those spans back to choose the bar colour and the
 * rounded ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import java.util.Comparator;

import java.util.List;
import java.util.Map;

/**
 * A class for drawing a left column of highlight bars next to speaker text.
 */
public final class LeadingMarginColorSpan implements LeadingMarginSpan {
  public static Spannable applySpans(CharSequence s, Map styles) {
    Spannable spannable = new SpannableString(s);

    // Ranges are sorted by the key that DispatchFunction(6) extracts before any span is set.
    List listOfSpeakingRanges = ListUtils.sortedCopyOf(
        Comparator.comparing(new DispatchFunction(6)), styles.keySet());
    EmptyLists sortedRanges = (EmptyLists) listOfSpeakingRanges;
    int size = sortedRanges.size;
    for (int i = 0; i < size; i++) {
      IndexRange range = (IndexRange) listOfSpeakingRanges.get(i);
      // Each range's lower and upper bounds become the span's start and end;
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
      spannable.setSpan(new SpeakerHighlightSpan((LabelProto) styles.get(range)),
          ((Integer) range.lowerBound()).intValue(),
          ((Integer) range.upperBound()).intValue(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }

  @Override
  public final int getLeadingMargin(boolean first) {
    // Reserves 45 pixels per line: the 30-pixel bar drawn from x plus a 15-pixel gap before the
    // text.
    return 45;
  }

  @Override
  public final void drawLeadingMargin(
      Canvas c,
      Paint p,
      int x,
      int dir,
      int top,
      int baseline,
      int bottom,
      CharSequence s,
      int start,
      int end,
      boolean first,
      Layout layout) {
    // Lines with no characters get no bar at all.
    if (s.subSequence(start, end).length() == 0) {
      return;
    }
    // The Paint is shared with text drawing, so its style and colour are saved here and restored
    // at the end.
    Paint.Style prevStyle = p.getStyle();
    int prevColor = p.getColor();
    p.setStyle(Paint.Style.FILL);
    p.setColor(0xFF888888);

    int numSpeakers = 0;
    float[] colorAvg = new float[3];
    Spanned spanned = (Spanned) s;
    IndexRange segmentRange = IndexRange.of(start, end);
    for (SpeakerHighlightSpan span :
            (SpeakerHighlightSpan[]) spanned.getSpans(start, end, SpeakerHighlightSpan.class)) {
      int startIndex = spanned.getSpanStart(span);
      int endIndex = spanned.getSpanEnd(span);
      if (segmentRange.overlaps(IndexRange.of(startIndex, endIndex))) {
        int flags = SpeakerHighlightSpan.DEFAULT_FLAGS;
        // Only labels with the bit of value 2 set count toward the colour; an unparsable colour
        // string falls back to the same grey used when no speaker matches.
        if ((span.style.bitField & 2) != 0) {
          Color spanRgb;
          try {
            spanRgb = Color.valueOf(Color.parseColor(span.style.label));
          } catch (IllegalArgumentException ignore) {
            spanRgb = Color.valueOf(0xFF888888);
          }
          colorAvg[0] += spanRgb.red();
          colorAvg[1] += spanRgb.green();
          colorAvg[2] += spanRgb.blue();
          numSpeakers++;
        }
      }
    }
    // Example: a red label (1, 0, 0) and a blue label (0, 0, 1) overlap a line, giving the average
    // (0.5, 0, 0.5), a purple bar.
    if (numSpeakers > 0) {
      p.setColor(
          Color.rgb(
              colorAvg[0] / numSpeakers,
              colorAvg[1] / numSpeakers,
              colorAvg[2] / numSpeakers));
    }
    // Rounded caps are drawn where the text before or after the line does not continue the bar.
    int drawStartCap = 1;
    // The pattern matches only an empty string, and the preceding text is non-empty whenever start
    // isn't 0, so the start cap is drawn only for the line that begins at index 0.
    if (start != 0 && !s.subSequence(Math.max(start - 2, 0), start).toString().matches("")) {
      drawStartCap = 0;
    }
    int drawEndCap = 1;
    // By the same test, the end cap is drawn only for the line that ends at the text's last
    // character.
    if (end < s.length() && !s.subSequence(end, Math.min(end + 2, s.length())).toString().matches("")) {
        drawEndCap = 0;
    }
    if (drawStartCap != 0) {
      // Here dir is 1 or -1, so the circle's centre sits 15 pixels into the bar and its 15-pixel
      // radius spans the full 30-pixel width.
      c.drawCircle(
          x + (dir * 15), top + 15, 15.0f, p);
    }
    // The rectangle is shortened by the cap radius at each capped end, so that circle and
    // rectangle join without overlapping.
    c.drawRect(
        x,
        top + (1 == drawStartCap ? 15 : 0),
        x + (dir * 30),
        bottom - (1 == drawEndCap ? 15 : 0),
        p);
    if (drawEndCap != 0) {
      c.drawCircle(
          x + (dir * 15),
          bottom - 15,
          15.0f,
          p);
    }
    p.setStyle(prevStyle);
    p.setColor(prevColor);
  }
}
