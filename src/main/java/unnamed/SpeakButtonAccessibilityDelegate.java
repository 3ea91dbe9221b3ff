/*
 * Accessibility delegate for the speak button: the platform fills the node info first, then
 * NodeInfoHelper adjusts it.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class SpeakButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        new NodeInfoHelper(info).apply();
    }
}
