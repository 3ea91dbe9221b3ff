/*
 * Calls f.m(true) on its owner when the clear-text show animation set starts, pairing with
 * EndAnimatorListener's f.m(false) on the hide animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class StartAnimatorListener extends AnimatorListenerAdapter {
    final ClearTextEndIconDelegate owner;

    public StartAnimatorListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.owner.f.m(true);
    }
}
