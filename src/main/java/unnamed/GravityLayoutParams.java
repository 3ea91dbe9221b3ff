/*
 * Margin layout parameters that also carry a gravity, taken from the layout_gravity XML attribute
 * or set by the caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Margin layout params that also carry a gravity.
 */
public class GravityLayoutParams extends ViewGroup.MarginLayoutParams {

  public int gravity;

  public GravityLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);

    gravity = Gravity.NO_GRAVITY;

    TypedArray a = c.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
    // Reads index 0 of the one-attribute array; when the attribute is absent the result stays
    // NO_GRAVITY.
    gravity = a.getInt(0, Gravity.NO_GRAVITY);
    a.recycle();
  }

  public GravityLayoutParams(int width, int height) {
    super(width, height);
    // Params built in code default to start-aligned and vertically centred.
    gravity = Gravity.START | Gravity.CENTER_VERTICAL;
  }

  public GravityLayoutParams(GravityLayoutParams source) {
    super(source);

    this.gravity = source.gravity;
  }

  public GravityLayoutParams(ViewGroup.LayoutParams source) {
    // A plain LayoutParams source has no gravity, so the field keeps Java's default 0, which
    // equals Gravity.NO_GRAVITY.
    super(source);
  }
}
