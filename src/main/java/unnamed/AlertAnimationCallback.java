package unnamed;

/**
 * Called when the alert run should end.
 */
final class AlertAnimationCallback extends blg {
    final SmokeAlertCard card;

    public AlertAnimationCallback(SmokeAlertCard smokeAlertCard) {
        super(null);
        this.card = smokeAlertCard;
    }

    /**
     * Stops the alert first, then notifies the card's completion listener.
     */
    @Override
    public final void g() {
        SmokeAlertCard smokeAlertCard = this.card;
        smokeAlertCard.stopAlert();
        smokeAlertCard.completionListener.trigger();
    }
}
