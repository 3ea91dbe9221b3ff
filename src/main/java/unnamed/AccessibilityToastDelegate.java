package unnamed;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

final class AccessibilityToastDelegate extends AccessibilityDelegateBase {
    final TtsDownloadingToastController controller;

    public AccessibilityToastDelegate(TtsDownloadingToastController controller) {
        this.controller = controller;
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfo info) {
        AppCompatActivity activity;
        super.onInitializeAccessibilityNodeInfo(view, info);
        activity = this.controller.activity;
        // Adds a labelled action to the toast node on top of the base setup. The label comes from
        // the activity's resources.
        info.addAction(new NodeAction(null, 16, activity.getString(2131951938), null, null));
    }
}
