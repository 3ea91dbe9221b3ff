package unnamed;

import android.view.ViewTreeObserver;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * Global-layout listeners: kind 7 is MainActivity's, added after a font rescale; kind 12 is a
 * TextFlowController's, added before a text-size change is re-bound. Each is added anew for every
 * change, so each removes itself after the first layout pass.
 */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int kind;
    public final Object owner;

    public GlobalLayoutCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 7: {
                MainActivity activity = (MainActivity) owner;
                activity.textFlowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The rows are laid out at the new scale: the heights cached at the old one are
                // dropped, so scrolling measures the rows again.
                activity.textFlowLayout.textFlow.itemHeights.clear();
                return;
            }
            case 12: {
                TextFlowRecyclerView view = ((TextFlowController) owner).view;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The cached row heights were measured at the old text size; rows measure again.
                view.itemHeights.clear();
                return;
            }
            default:
                return;
        }
    }
}
