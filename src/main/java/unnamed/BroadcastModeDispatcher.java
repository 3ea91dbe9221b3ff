/*
 * Relays broadcast-mode start and stop events to one of three targets chosen by kind: 0 for
 * MainActivity, 1 for LanguageMenuItemViewController and any other value for LanguagePreference.
 * MainActivity reacts in both modes. The other two react only in capturing mode, that is when
 * isBroadcastModeNonCapturing is false. Each stop undoes what the matching start did for the same
 * target and mode.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastModeChangedListener;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.LanguagePreference;

public final class BroadcastModeDispatcher implements BroadcastModeChangedListener {
    private final int kind;
    
    final Object target;

    public BroadcastModeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBroadcastModeStarted(
            String callingPackageName, boolean isBroadcastModeNonCapturing) {
        // Kind 1 and the other non-zero kinds ignore non-capturing mode and just return.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (!isBroadcastModeNonCapturing) {
                    ((LanguagePreference) this.target).grayedOut = true;
                    ((LanguagePreference) this.target).dimViews();
                    return;
                }
            } else if (!isBroadcastModeNonCapturing) {
                // In capturing mode, the language menu item is disabled and both labels are drawn
                // at half opacity; setEnabledAppearance restores 1.0 on stop.
                LanguageMenuItemViewController menuItemViewController =
                        ((LanguageMenuItemViewController) this.target);
                menuItemViewController.menuItemView.setEnabled(false);
                menuItemViewController.firstLanguageText.setAlpha(0.5f);
                menuItemViewController.secondLanguageText.setAlpha(0.5f);
                return;
            }
            return;
        }
        // Non-capturing mode attaches the broadcast controller's updates publisher to the audio
        // pipeline. Capturing mode instead unregisters the observers and hides the loudness circle
        // (8 is View.GONE).
        if (isBroadcastModeNonCapturing) {
            MainActivity mainActivity = (MainActivity) this.target;

            mainActivity.audioPipeline.attachUpdatesPublisher(mainActivity.broadcastModeController.getUpdatesPublisher());
        } else {
            MainActivity mainActivity2 = (MainActivity) this.target;
            mainActivity2.unregisterObservers();
            mainActivity2.loudnessCircle.setVisibility(8);
        }
    }

    @Override
    public final void onBroadcastModeStopped(boolean isBroadcastModeNonCapturing) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (!isBroadcastModeNonCapturing) {
                    ((LanguagePreference) this.target).grayedOut = false;
                    ((LanguagePreference) this.target).undimViews();
                    return;
                }
            } else if (!isBroadcastModeNonCapturing) {
                ((LanguageMenuItemViewController) this.target).setEnabledAppearance();
                return;
            }
            return;
        }
        // Mirrors the start: detach the same publisher, or re-register the observers, show the
        // circle (0 is View.VISIBLE) and stop listening.
        if (isBroadcastModeNonCapturing) {
            MainActivity mainActivity = (MainActivity) this.target;

            mainActivity.audioPipeline.detachUpdatesPublisher(mainActivity.broadcastModeController.getUpdatesPublisher());
        } else {
            MainActivity mainActivity2 = (MainActivity) this.target;
            mainActivity2.registerObservers();
            mainActivity2.loudnessCircle.setVisibility(0);
            mainActivity2.stopListening();
        }
    }
}
