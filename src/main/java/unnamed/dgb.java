package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Visibility listener ScribeBottomBarController passes when it hides the bottom bar's floating
 * action button; it keeps the bottom bar it was made for. What it does once the button is hidden
 * is not in the tree.
 */
public final class dgb extends FloatingActionButton.OnVisibilityChangedListener {
    public final Object bottomBar;

    public dgb(Object bottomBar) {
        this.bottomBar = bottomBar;
    }
}
