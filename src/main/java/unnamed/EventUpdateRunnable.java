package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;

import java.util.List;

/**
 * SoundEventController's step on its handler when a chip's sound is replaced by a more specific
 * one (kind 0, ConsumerAdapter kind 0): the new chip takes the old chip's place in the list, as
 * the controller's footer tasks change it (runFooterTask).
 */
public final class EventUpdateRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object oldEvent;
    public final Object newEvent;

    public EventUpdateRunnable(Object owner, Object oldEvent, Object newEvent, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.oldEvent = oldEvent;
        this.newEvent = newEvent;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SoundEventRecyclerView view = ((SoundEventController) owner).recyclerView;
                List items = view.items;
                RecyclerView.Adapter adapter = view.getAdapter();
                int index = items.indexOf(oldEvent);
                // Without the old chip on screen, the new one is added at the end.
                if (index < 0) {
                    items.add(newEvent);
                    if (adapter != null) {
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                    return;
                }
                items.set(index, newEvent);
                if (adapter != null) {
                    adapter.notifyItemChanged(index);
                }
                return;
            }
            default:
                return;
        }
    }
}
