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
        // K() is not known from the tree: the node is wrapped and left as the base class filled it.
        androidx.core.view.accessibility.AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo);
    }
}
