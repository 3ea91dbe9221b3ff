package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * Signboard visibility listener of MainActivity. Kind 1 listens to the activity's own signboard,
 * whose keyboard state decides whether the overheat warning may show, and refreshes that warning.
 */
public final class ActivityKeyboardListener implements VisibilityListener {
    private final int kind;
    public final MainActivity owner;

    public ActivityKeyboardListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        switch (kind) {
            case 1:
                owner.updateThermalWarningVisibility();
                return;
            default:
                return;
        }
    }
}
