package unnamed;

import android.animation.ValueAnimator;

/**
 * Animator update listeners picked by kind. Kind 16 moves RecordingFragment's progress bar to the
 * animated value.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    public final Object owner;

    public ProgressUpdateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 16:
                ((RecordingFragment) owner).progressBar.setProgress((Integer) animator.getAnimatedValue());
                return;
            default:
                return;
        }
    }
}
