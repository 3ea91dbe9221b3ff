package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws an activity's window into a bitmap, for a feedback report. */
public final class ScreenshotCapture {

  private ScreenshotCapture() {}

  /** The window's content as drawn now, or null when there is nothing laid out to draw. */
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
