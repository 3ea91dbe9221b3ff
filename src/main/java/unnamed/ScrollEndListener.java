package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineView;

/**
 * End listeners of TimelineView's fling animations: kinds 0 (seek) and 1 (scroll) end the
 * interaction once the finger is up; kind 2 ends a seek back to now in live mode; kind 3 ends a
 * seek to a time on that time. Kinds 2 and 3 are added per seek, so each removes itself.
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
        TimelineView view = (TimelineView) owner;
        switch (kind) {
            case 0:
            case 1:
                view.updateInteracting(view.touchState);
                return;
            case 2:
                animation.removeEndListener(this);
                view.goLive();
                view.updateInteracting(view.touchState);
                return;
            case 3:
                animation.removeEndListener(this);
                view.currentTime = view.seekTarget;
                view.invalidate();
                view.updateInteracting(view.touchState);
                return;
            default:
                return;
        }
    }
}
