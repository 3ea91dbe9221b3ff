/*
 * Ties a smoke alert card to its activity's lifecycle: a pause stops any running alert, and a
 * resume restores the idle button and image only when no alert is running.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

final class AlertLifecycleObserver implements DefaultLifecycleObserver {
    final SmokeAlertCard card;

    public AlertLifecycleObserver(SmokeAlertCard smokeAlertCard) {
        this.card = smokeAlertCard;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.card.stopAlert();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        SmokeAlertCard smokeAlertCard = this.card;
        // A pause has already cleared the started flag through stopAlert, so a plain pause
        // followed by a resume returns the card to its idle look.
        if (!smokeAlertCard.isStarted()) {
            smokeAlertCard.showIdle();
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
