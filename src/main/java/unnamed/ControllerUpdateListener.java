/*
 * Turns each animator frame into an action chosen by the kind given at construction. Only kind 11
 * acts, and it expects a DimScreenController owner and an animator whose values are Floats.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Brightness animation listener of a DimScreenController (kind 11): each animated value becomes
 * the window brightness.
 */
public final class ControllerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    public final Object owner;

    public ControllerUpdateListener(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 11:
                ((DimScreenController) owner).setBrightness((Float) animator.getAnimatedValue());
                return;
            default:
                // Any other kind ignores every frame.
                return;
        }
    }
}
