package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * End listeners of TimelineView's fling animations (kinds 0 to 3). Their bodies are not in the
 * tree.
 */
public final class ScrollEndListener implements DynamicAnimation.OnAnimationEndListener {
    private final int kind;
    public final Object owner;

    public ScrollEndListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public ScrollEndListener(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        switch (kind) {
            default:
                return;
        }
    }
}
