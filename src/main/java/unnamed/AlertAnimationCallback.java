/*
 * Ends a running smoke alert when its animated icon finishes: the card's alert is stopped first,
 * which clears its pending steps, and only then is the card's completion listener triggered.
 */
package unnamed;

import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable;

final class AlertAnimationCallback extends SeekableAnimatedVectorDrawable.AnimationCallback {
    final SmokeAlertCard card;

    public AlertAnimationCallback(SmokeAlertCard smokeAlertCard) {
        super();
        this.card = smokeAlertCard;
    }

    @Override
    public final void onAnimationEnd(SeekableAnimatedVectorDrawable drawable) {
        SmokeAlertCard smokeAlertCard = this.card;
        smokeAlertCard.stopAlert();
        smokeAlertCard.completionListener.trigger();
    }
}
