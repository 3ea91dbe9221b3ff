package unnamed;

import androidx.lifecycle.Observer;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.model.TimelineViewModel;

import java.util.List;

/**
 * LiveData observers picked by kind; kind 6 serves two owners and tells them apart by type.
 *
 * <ul>
 *   <li>6 on a TimelineViewModel: the stored timeline events become the model's entries.
 *   <li>6 on a BiasWordListManager: the observed word list becomes the rows shown, and the rows
 *       are rebuilt.
 *   <li>1 is ScribeAccessibilityService's floating-button observer, whose body is not in the tree.
 * </ul>
 */
public final class IndexedObserver implements Observer {
    private final int kind;
    public final Object owner;

    public IndexedObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 6:
                if (owner instanceof TimelineViewModel) {
                    ((TimelineViewModel) owner).entries.setValue(value);
                    return;
                }
                BiasWordListManager manager = (BiasWordListManager) owner;
                manager.selectedWords.clear();
                manager.selectedWords.addAll((List) value);
                manager.rebuildPreferences();
                return;
            default:
                return;
        }
    }
}
