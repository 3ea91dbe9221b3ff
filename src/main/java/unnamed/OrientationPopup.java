/*
 * Floating button shown top center in a non-focusable window, about a sixth of the screen height
 * down, which moves back to that height when the orientation changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

public class OrientationPopup extends FloatingButton {
    /**
     * 0 equals Configuration.ORIENTATION_UNDEFINED, so the first call with a real orientation
     * repositions.
     */
    private int lastOrientation = 0;

    public OrientationPopup(Context context, int resId, int x) {
        super(context, resId, x);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
    }

    @Override
    protected int getInitialX() {
        return 0;
    }

    @Override
    protected int getInitialY() {
        // E.g. a display 2400 px tall gives 400; 0.167f widened to double is a hair under 0.167.
        return (int) (context.getResources().getDisplayMetrics().heightPixels * (double) 0.167f);
    }

    @Override
    protected WindowManager.LayoutParams createLayoutParams() {
        // FLAG_NOT_FOCUSABLE leaves key input to windows behind; the window wraps the button's
        // size.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                4,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSPARENT);
        return params;
    }

    public final void updateForOrientation(Configuration config) {
        if (lastOrientation != config.orientation) {
            setVerticalPosition(getInitialY());
            lastOrientation = config.orientation;
        }
    }
}
