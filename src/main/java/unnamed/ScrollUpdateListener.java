package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineView;

/**
 * Update listeners of TimelineView's fling animations (kind 0 the seek, kind 1 the scroll): each
 * frame's offset moves the timeline's time.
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
            case 0:
            case 1:
                ((TimelineView) owner).applyScroll(animation, value);
                return;
            default:
                return;
        }
    }
}
