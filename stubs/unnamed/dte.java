// Stand-in for the Play services Feedback screenshot helper: c(activity) draws the activity's
// window into a bitmap (null when it has no laid-out window).
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class dte {
  private dte() {}

  public static Bitmap c(Activity activity) {
    View root = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
    if (root == null || root.getWidth() == 0 || root.getHeight() == 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    return bitmap;
  }
}
