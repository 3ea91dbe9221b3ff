package unnamed;

import android.animation.ValueAnimator;

/**
 * Dimming animation listener of a DimScreenController (kind 17): each animated value becomes the
 * window brightness.
 */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    public final Object owner;

    public IndexedUpdateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 17:
                ((DimScreenController) owner).setBrightness((Float) animator.getAnimatedValue());
                return;
            default:
                return;
        }
    }
}
