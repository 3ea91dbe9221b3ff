/*
 * Adds a labelled click action to the accessibility node of the controller's toast view, so
 * accessibility services describe what tapping the toast does.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

final class AccessibilityToastDelegate extends AccessibilityDelegateCompat {
    final TtsDownloadingToastController controller;

    public AccessibilityToastDelegate(TtsDownloadingToastController controller) {
        this.controller = controller;
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        AppCompatActivity activity;
        super.onInitializeAccessibilityNodeInfo(view, info);
        activity = this.controller.activity;
        // Action id 16 is the standard ACTION_CLICK, so only the spoken label changes; the label
        // is read from the activity each time the node is built.
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, activity.getString(2131951938)));
    }
}
