/*
 * Adds to the scroll accessibility support of a ScrollTextFlowLayout. When the speaker change flag
 * is on, events and node info report SubtitleView's class name instead. Nodes also offer a custom
 * action while the layout can scroll back over text that is not empty. Performing that action runs
 * the given callback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.media3.ui.SubtitleView;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

public final class SubtitleAccessibilityDelegate extends ScrollAccessibilityDelegate {
    private final Context context;
    private final ScrollTextFlowLayout textFlowLayout;
    private final Runnable actionCallback;

    public SubtitleAccessibilityDelegate(Context context, ScrollTextFlowLayout textFlowLayout, Runnable runnable) {
        super(textFlowLayout.textFlow);
        this.context = context;
        this.textFlowLayout = textFlowLayout;
        this.actionCallback = runnable;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        if (FlagsWrapper.isSpeakerChangeEnabled()) {
            accessibilityEvent.setClassName(SubtitleView.class.getName());
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        if (FlagsWrapper.isSpeakerChangeEnabled()) {
            accessibilityNodeInfo.setClassName(SubtitleView.class.getName());
        }
        // Both conditions must hold, so an empty transcript offers no action even when the layout
        // could scroll back.
        if (this.textFlowLayout.canScrollBack() && this.textFlowLayout.getSnapshot().text.length() > 0) {
            Context context = this.context;
            // This action id must match the one tested in performAccessibilityAction. Its label is
            // a string resource read through the context.
            accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(2131427405, context.getString(2131951649)));
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // Any other action goes to the scroll delegate. The custom one runs the callback and
        // reports that it was handled.
        if (action != 2131427405) {
            return super.performAccessibilityAction(view, action, bundle);
        }
        this.actionCallback.run();
        return true;
    }
}
