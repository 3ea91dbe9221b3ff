package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeAccessibilityService;

/**
 * Hides ScribeAccessibilityService's floating button while the screen is off or locked, and shows
 * it again once the user is back, unless the app is in the foreground (then VisibilityReceiver
 * keeps it hidden).
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    private final ScribeAccessibilityService service;

    public ScreenStateReceiver(ScribeAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            service.setFloatingButtonVisibility(View.GONE);
            return;
        }
        // SCREEN_ON counts only when no lock screen is up; otherwise USER_PRESENT follows the
        // unlock.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                return;
            }
        } else if (!Intent.ACTION_USER_PRESENT.equals(action)) {
            return;
        }
        service.setFloatingButtonVisibility(service.overlayEnabled ? View.VISIBLE : View.GONE);
    }
}
