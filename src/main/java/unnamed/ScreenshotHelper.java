package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Takes the screenshot that a feedback report carries. */
public final class ScreenshotHelper {
  private ScreenshotHelper() {}

  /**
   * Draws the activity's window content into a bitmap; null when there is no activity or its
   * window has not been laid out yet.
   */
  public static Bitmap capture(Activity activity) {
    if (activity == null || activity.getWindow() == null) {
      return null;
    }
    View root = activity.getWindow().getDecorView().getRootView();
    if (root.getWidth() <= 0 || root.getHeight() <= 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    return bitmap;
  }
}
