package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

// Styles a view as if it were a button.
final class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    final ConversationItemView itemView;

    /**
     * Holds the view whose label text names the click action.
     */
    public ButtonAccessibilityDelegate(ConversationItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Presents the host as a clickable Button whose click action is labelled with the view's
        // current label.
        super.onInitializeAccessibilityNodeInfo(host, info);

        // Announce the view as a clickable button.
        info.setClassName(Button.class.getName());
        info.setClickable(true);

        // Override double tap description.
        final CharSequence label = itemView.getLabelText();
        // The label is read each time node info is built, so it follows the loading state.
        info.setContentDescription(label);
        // Drop the default click action before adding the labelled one, so only one click action
        // is exposed.
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, label));
    }
}
