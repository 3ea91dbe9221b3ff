package unnamed;

import android.view.View;

/**
 * Reports the node as an ImageView, set after the base so it wins.
 */
public final class ImageViewAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeNodeInfo(View view, NodeInfo info) {
        super.onInitializeNodeInfo(view, info);
        // Runs after super so this class name replaces whatever the base set.
        info.setClassName("ImageView");
    }
}
