package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener MainActivity sets on its decor view (kind 6). How the activity applies
 * the insets is not in the tree, so they pass on unchanged.
 */
public final class InsetsCallback implements OnApplyWindowInsetsListener {
    private final int kind;
    public final Object owner;

    public InsetsCallback(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            default:
                return insets;
        }
    }
}
