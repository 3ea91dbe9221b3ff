/*
 * Makes a conversation row read by accessibility services as a clickable button: its node gets the
 * Button class name, the row's action label as content description, and a click action labelled
 * with that label. An accessibility click on the host is turned into the host's own performClick,
 * and every other action goes to the default handling.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;

public final class RowAccessibilityDelegate extends View.AccessibilityDelegate {
    final TimestampConversationListRow row;

    public RowAccessibilityDelegate(TimestampConversationListRow row) {
        super();
        this.row = row;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        info.setClickable(true);
        String label = row.getActionLabel();
        info.setContentDescription(label);
        // The standard click action is removed first, so the node carries a single click action,
        // the one with the custom label.
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        info.addAction(
                new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, label));
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // Returns whatever performClick returns, true when a click listener ran.
            return host.performClick();
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
