/*
 * Gives a view's accessibility node a spoken label for its click action, so accessibility services
 * can say what a tap does. The label text is read from the controller's activity resources each
 * time the node is built.
 */
package unnamed;

import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class HostAccessibilityDelegate extends AccessibilityDelegateCompat {
    final DownloadTipController controller;

    public HostAccessibilityDelegate(DownloadTipController downloadTipController) {
        this.controller = downloadTipController;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        String string = this.controller.activity.getString(2131951938);
        // 16 is the standard click action id, so this relabels the existing click rather than
        // adding a separate custom action.
        nodeInfo.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, string));
    }
}
