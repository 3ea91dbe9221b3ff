package unnamed;

import android.content.Context;
import android.os.UserManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/** Size and side helpers for the bubble popup. */
public final class AudioDeviceEntry {

    private AudioDeviceEntry() {
    }

    private UserManager userManager;

    /** Instance form used by the tile receiver: asks whether this process runs as the current user. */
    public AudioDeviceEntry(Context context) {
        this.userManager = context.getSystemService(UserManager.class);
    }

    /** True when the user this process runs as is the one in the foreground. */
    public boolean isCurrentUser() {
        return userManager.isUserForeground();
    }

    public static int dpToPx(DisplayMetrics displayMetrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /** Sides 1 (above the anchor) and 2 (below it) put the arrow on a horizontal edge. */
    public static boolean isVerticalSide(int side) {
        return side == 1 || side == 2;
    }

    /**
     * Turns the relative sides into absolute ones for the view's layout direction: 3 (start) and
     * 4 (end) become 5 (left) or 6 (right). Other sides are returned as they are.
     */
    public static int resolveSide(int side, View view) {
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (side == 3) {
            return rtl ? 6 : 5;
        }
        if (side == 4) {
            return rtl ? 5 : 6;
        }
        return side;
    }
}
