package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One-shot global-layout listener DolphinMainActivity puts on the history list of its
 * VisualizerFragment after asking it to highlight the sound a notification was for (kind 6).
 * Binding the rows finds the highlighted position; once the list is laid out, it is scrolled to
 * that row.
 */
public final class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int kind;
    public final Object owner;

    public FragmentLayoutListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 6: {
                RecyclerView list = ((MainContextFragment) owner).detectedSoundList;
                list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int position = ((EventListAdapter) list.getAdapter()).highlightedPosition;
                if (position >= 0) {
                    list.scrollToPosition(position);
                }
                return;
            }
            default:
                return;
        }
    }
}
