/*
 * Broadcast receiver bound to one accessibility service. When the visibility-changed action
 * arrives carrying an IN_BACKGROUND extra, it copies that flag into the service's overlayEnabled
 * field. It then shows or hides the floating button to match.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeAccessibilityService;

public final class VisibilityReceiver extends BroadcastReceiver {
    final ScribeAccessibilityService service;

    public VisibilityReceiver(ScribeAccessibilityService scribeAccessibilityService) {
        service = scribeAccessibilityService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intents with any other action, or without the extra, are ignored.
        if (intent.getAction().equals("com.google.audio.hearing.visualization.accessibility.scribe.ACTION_VISIBILITY_CHANGED") && intent.hasExtra("IN_BACKGROUND")) {
            ScribeAccessibilityService scribeAccessibilityService = service;
            boolean booleanExtra = intent.getBooleanExtra("IN_BACKGROUND", true);
            scribeAccessibilityService.overlayEnabled = booleanExtra;
            ScribeAccessibilityService scribeAccessibilityService2 = service;
            // A background flag of true maps to 0 (View.VISIBLE) and false maps to 8 (View.GONE),
            // so the button shows only while in the background.
            scribeAccessibilityService2.setFloatingButtonVisibility(true != booleanExtra ? 8 : 0);
        }
    }
}
