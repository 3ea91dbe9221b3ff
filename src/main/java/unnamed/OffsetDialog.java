/*
 * Places an announcement window centred horizontally, with a y offset that is a fixed fraction of
 * the display height.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

/** Different {@link AnnouncementTarget} with customized {@code y} offset. */
public final class OffsetDialog extends AnnouncementTarget {
  public int gravityOffset = 0;

  public OffsetDialog(Context context, int style) {
    super(context, 2131624009, style);
  }

  @Override
  protected final WindowManager.LayoutParams createLayoutParams() {
    return new WindowManager.LayoutParams(-2, -2, 4, 264, -2);
  }

  @Override
  public final int getOffsetX() {
    // Half the display width minus half the window width, e.g. 1080 and 400 give 340.
    return (int) ((context.getResources().getDisplayMetrics().widthPixels * 0.5d) - (width * 0.5d));
  }

  @Override
  public final int getOffsetY() {
    // E.g. a 2000 px display gives 333, because the product falls just below 334 and is truncated.
    return (int) (context.getResources().getDisplayMetrics().heightPixels * 0.16699999570846558d);
  }
}
