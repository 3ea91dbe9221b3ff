/*
 * Builds the banner popup on OrientationPopup from a fixed layout with a given width, and removes
 * the inherited touch and long-click listeners. Its layout params are kept so the controller can
 * resize it later.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * A custom overlay view for displaying a banner at the bottom of the screen.
 *
 * Extends {@link OrientationPopup}.
 */
public final class VoiceDmBanner extends OrientationPopup {

  public final WindowManager.LayoutParams layoutParams;

  public VoiceDmBanner(Context c, int w) {
    super(c, 2131624398, w);
    // Null when the popup has no view.
    this.layoutParams = this.button != null ? (WindowManager.LayoutParams) this.button.getLayoutParams() : null;

    View view = this.button;
    if (view != null) {
      view.setOnTouchListener(null);
      this.button.setOnLongClickListener(null);
    }
  }

  public static int getBannerWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(WindowManager.class);
    int screenWidth =
        wm != null
            ? wm.getCurrentWindowMetrics().getBounds().width()
            : context.getResources().getDisplayMetrics().widthPixels;
    int margin = context.getResources().getDimensionPixelSize(2131167613);
    int i = screenWidth;
    // Example: a screen 1080 wide, margin 32 and cap 600 gives min(1016, 600) = 600; the result is
    // never below 1, even when the margins exceed the screen.
    return Math.max(
        1,
        Math.min(
            i - (margin + margin),
            context.getResources().getDimensionPixelSize(2131167608)));
  }

  @Override
  protected int getGravity() {
    return 81;
  }

  @Override
  protected int getInitialX() {
    return 0;
  }

  @Override
  protected int getInitialY() {
    return this.context.getResources().getDimensionPixelSize(2131167604);
  }

  @Override
  protected WindowManager.LayoutParams createLayoutParams() {
    WindowManager.LayoutParams layoutParams =
        new WindowManager.LayoutParams(-2, -2, 4, 264, -2);
    // Replaces the constructor's width with the width this popup was created with.
    layoutParams.width = this.width;
    return layoutParams;
  }
}
