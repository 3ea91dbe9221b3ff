package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener ScribeBottomBarController puts on its bottom bar's animator set; it keeps the bottom bar
 * it was made for. What it does at the animation's end is not in the tree.
 */
public final class dfz extends AnimatorListenerAdapter {
    public final Object bottomBar;

    public dfz(Object bottomBar) {
        this.bottomBar = bottomBar;
    }
}
