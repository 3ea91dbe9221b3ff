package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * Update listeners of TimelineView's fling animations (kinds 0 and 1). Their bodies are not in
 * the tree.
 */
public final class ScrollUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    private final int kind;
    public final Object owner;

    public ScrollUpdateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        switch (kind) {
            default:
                return;
        }
    }
}
