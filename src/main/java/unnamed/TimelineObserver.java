package unnamed;

import androidx.lifecycle.Observer;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;

/**
 * TimelineActivity's LiveData observers: kind 3 follows the timeline view's selected item, kind 4
 * its center-line flag and kind 5 the model's entries. Kind 5 redraws the timeline; what kinds 3
 * and 4 update is not in the tree.
 */
public final class TimelineObserver implements Observer {
    private final int kind;
    public final TimelineActivity owner;

    public TimelineObserver(TimelineActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 5:
                // The events are handed to the view with the context their labels are drawn in.
                for (TimelineEvent event : (java.util.List<TimelineEvent>) value) {
                    event.context = owner;
                }
                owner.timelineView.invalidate();
                return;
            default:
                return;
        }
    }
}
