package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import java.time.Instant;

/**
 * One sound event on the dolphin timeline: the row stored in the timeline database (what was
 * heard, in which of the three lanes, from when to when) and the item TimelineView draws for it.
 * TimelineView places it each frame (startPoint, endPoint) and decides whether its label shows
 * (labelVisible, hiddenCount). context and iconSize are set by whoever hands the event to the
 * view; icon is the drawable resource shown before the label, 0 for none.
 */
public final class TimelineEvent {
  /** Lane of the timeline an event is drawn in; row 0 is the top one. */
  public static final class Lane {
    public final int row;

    public Lane(int row) {
      this.row = row;
    }
  }

  public long id;
  public final String phrase;
  public final Object kind;
  public final int slot;
  public final Instant start;
  public final Instant end;
  public final String origin;
  public final String imageUrl;
  public final Lane lane;

  public Context context;
  public float iconSize;
  public int icon;

  public final Point startPoint = new Point();
  public final Point endPoint = new Point();
  /** Events of the same group whose labels were hidden behind this one's in the current frame. */
  public int hiddenCount;
  public boolean labelVisible;

  public TimelineEvent(String phrase, Object kind, int slot, Instant start, Instant end,
      String origin, String imageUrl) {
    this.phrase = phrase;
    this.kind = kind;
    this.slot = slot;
    this.start = start;
    this.end = end;
    this.origin = origin;
    this.imageUrl = imageUrl;
    this.lane = new Lane(slot);
  }

  public Instant getStart() {
    return start;
  }

  public Instant getEnd() {
    return end;
  }

  public int getSlot() {
    return slot;
  }

  public String getLabel() {
    return phrase;
  }

  public int getIcon() {
    return icon;
  }

  /** Labels compete for room only within one lane, so the lane is the group. */
  public Object getGroupKey() {
    return Integer.valueOf(lane.row);
  }

  /** The icon drawn size by size; an empty bitmap of that size when there is no icon. */
  public static Bitmap createIcon(Context context, int icon, float size) {
    int px = Math.max(1, Math.round(size));
    Bitmap bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
    Drawable drawable = icon == 0 ? null : ContextCompat.getDrawable(context, icon);
    if (drawable != null) {
      drawable.setBounds(0, 0, px, px);
      drawable.draw(new Canvas(bitmap));
    }
    return bitmap;
  }

  /** The bar from startPoint to endPoint; the highlighted (active) one is drawn thicker. */
  public void drawBar(Canvas canvas, Paint paint, boolean highlighted) {
    Paint.Style style = paint.getStyle();
    float width = paint.getStrokeWidth();
    Paint.Cap cap = paint.getStrokeCap();
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(Math.max(1f, iconSize / (highlighted ? 3f : 6f)));
    canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    paint.setStyle(style);
    paint.setStrokeWidth(width);
    paint.setStrokeCap(cap);
  }

  /**
   * The label above the bar's start: the icon then the phrase, or, when later labels of the group
   * were hidden behind it, the combined text TimelineView measures for that case.
   */
  public void drawLabel(Canvas canvas, Paint paint, boolean highlighted) {
    float x = startPoint.x;
    float baseline = startPoint.y - iconSize / 2f;
    if (hiddenCount == 0) {
      Bitmap bitmap = createIcon(context, getIcon(), iconSize);
      canvas.drawBitmap(bitmap, x, baseline - bitmap.getHeight(), paint);
      canvas.drawText(getLabel(), x + bitmap.getWidth() + iconSize / 2f, baseline, paint);
    } else {
      canvas.drawText(
          context.getString(2131951885, getLabel(), String.valueOf(hiddenCount)), x, baseline, paint);
    }
  }
}
