/*
 * Calls f.m(false) on its owner when the clear-text hide animator ends, pairing with
 * StartAnimatorListener's f.m(true). A cancelled animator also reports an end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class EndAnimatorListener extends AnimatorListenerAdapter {
    final ClearTextEndIconDelegate owner;

    public EndAnimatorListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.owner.f.m(false);
    }
}
