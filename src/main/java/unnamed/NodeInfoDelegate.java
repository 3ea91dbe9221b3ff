package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The base class fills in the node first; bgs then calls K() on that same node.
 */
final class NodeInfoDelegate extends View.AccessibilityDelegate {
    public NodeInfoDelegate() {
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        new bgs(accessibilityNodeInfo).K();
    }
}
