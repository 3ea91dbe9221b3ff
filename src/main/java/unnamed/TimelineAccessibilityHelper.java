/*
 * Every callback rebuilds the event list from the view's model and current window, so a virtual id
 * is just an index into that list and holds only while the window stays put. Hit-testing and node
 * bounds share one box per event, drawn around its bar at the start point's height, so a touch on
 * a bar finds the node whose bounds cover it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineView;

import java.time.ZoneId;
import java.util.List;

/**
 * Exposes the sound events TimelineView draws as virtual accessibility nodes: one per event in
 * the shown window, placed at its bar and read out by its label.
 */
public final class TimelineAccessibilityHelper extends ExploreByTouchHelper {
    private final TimelineView view;

    public TimelineAccessibilityHelper(View host, TimelineView view) {
        super(host);
        this.view = view;
    }

    private List<TimelineEvent> events() {
        // No view model yet gives an empty list, so no nodes are offered.
        if (view.viewModel == null) {
            return List.of();
        }
        return view.viewModel.getEntriesInWindow(
                view.currentTime.atZone(ZoneId.systemDefault()).toInstant(), view.windowDuration);
    }

    private static Rect bounds(TimelineEvent event, float barHeight) {
        // Half the bar height, at least 1 pixel: a gutterHeight of 9 gives 4, so the box spans y-4
        // to y+4; the right edge is kept past startPoint.x so a zero-length event still has width.
        int half = Math.max(1, (int) (barHeight / 2.0f));
        return new Rect(event.startPoint.x, event.startPoint.y - half, Math.max(event.endPoint.x, event.startPoint.x + 1), event.startPoint.y + half);
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        List<TimelineEvent> events = events();
        // Searched from the end, so where boxes overlap the later event in the list wins.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (bounds(events.get(i), view.gutterHeight).contains((int) x, (int) y)) {
                return i;
            }
        }
        return INVALID_ID;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        int count = events().size();
        for (int i = 0; i < count; i++) {
            virtualViewIds.add(i);
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        List<TimelineEvent> events = events();
        // An id can outlast its event when the window moves between calls.
        if (virtualViewId < 0 || virtualViewId >= events.size()) {
            // A node must always get bounds and a description.
            node.setContentDescription("");
            node.setBoundsInParent(new Rect(0, 0, 1, 1));
            return;
        }
        TimelineEvent event = events.get(virtualViewId);
        String label = event.getLabel();
        node.setContentDescription(label == null ? "" : label);
        node.setBoundsInParent(bounds(event, view.gutterHeight));
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // The event nodes are read out only: onPopulateNodeForVirtualView gives them no actions.
        return false;
    }
}
