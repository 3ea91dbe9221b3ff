/*
 * Resets an ActionBarOverlayLayout once its animation stops. A cancel and a normal end both set
 * the layout's field i to null and f to false, so either outcome leaves the layout in the same
 * state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimatorListener extends AnimatorListenerAdapter {
    final ActionBarOverlayLayout layout;

    public ActionBarAnimatorListener(ActionBarOverlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.layout.i = null;
        this.layout.f = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.layout.i = null;
        this.layout.f = false;
    }
}
