package unnamed;

/**
 * Ties the smoke alert to lifecycle events; only pause and resume act.
 */
final class AlertLifecycleObserver implements blb {
    final SmokeAlertCard card;

    public AlertLifecycleObserver(SmokeAlertCard smokeAlertCard) {
        this.card = smokeAlertCard;
    }

    @Override
    public final void onCreate(blo owner) {
    }

    @Override
    public final void onDestroy(blo owner) {
    }

    /**
     * Pausing stops any running alert.
     */
    @Override
    public final void onPause(blo owner) {
        this.card.stopAlert();
    }

    /**
     * The idle look is restored only if no alert is running, so a resumed alert is not
     * overwritten.
     */
    @Override
    public final void onResume(blo owner) {
        SmokeAlertCard smokeAlertCard = this.card;
        if (!smokeAlertCard.isStarted()) {
            smokeAlertCard.showIdle();
        }
    }

    @Override
    public final void onStart(blo owner) {
    }

    @Override
    public final void onStop(blo owner) {
    }
}
