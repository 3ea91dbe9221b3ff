/*
 * Extends the RecyclerView accessibility delegate with one extra action, listed only while the
 * layout reports it available and holds non-empty text; activating that id runs the Runnable.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

/**
 * Accessibility delegate that adds a custom action running the given callback.
 */
public final class ScrollTextFlowAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    private final Context context;
    private final ScrollTextFlowLayout layout;
    private final Runnable action;

    public ScrollTextFlowAccessibilityDelegate(Context context, ScrollTextFlowLayout layout, Runnable action) {
        // The base delegate is bound to the layout's inner recyclerView, so default list handling
        // stays with that list.
        super(layout.recyclerView);
        this.context = context;
        this.layout = layout;
        this.action = action;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // Checked on every node info build, so the action is not offered while the current text is
        // empty.
        if (layout.isActionAvailable() && layout.getCurrentText().text.length() > 0) {
            Context context = this.context;
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(2131427403,
                    context.getString(2131951650)));
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int actionId, Bundle arguments) {
        // The id must match the one added above; any other id goes to the base handling.
        if (actionId != 2131427403) {
            return super.performAccessibilityAction(view, actionId, arguments);
        }
        action.run();
        return true;
    }
}
